/*
 * Supplies the fragments and tab titles for a view pager from two lists filled by addFragment.
 */
package com.dorlevex.beautyselfiecamera.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
  private final List<Fragment> fragments;
  private final List<String> titles;

  public TabPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
    this.fragments = new ArrayList<>();
    this.titles = new ArrayList<>();
  }

  @Override
  public int getCount() {
    // Counts pages from fragments; titles stay aligned because addFragment is the only writer.
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  /**
   * Appends to both lists together so a page's fragment and title share one index.
   */
  public void addFragment(Fragment fragment, String title) {
    fragments.add(fragment);
    titles.add(title);
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }
}
