/*
 * Pages through a list of file paths, creating an ImageDisplayFragment for each page with its path
 * in the arguments under the key path. The listener is handed to each fragment through its
 * constructor. FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem
 * runs for a position only when no fragment is held for it yet.
 */
package com.dorlevex.beautyselfiecamera.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorlevex.beautyselfiecamera.fragments.ImageDisplayFragment;
import com.dorlevex.beautyselfiecamera.listener.ImageActionListener;

import java.util.ArrayList;

public class MediaPagerAdapter extends FragmentPagerAdapter {

    ArrayList<String> paths;
    ImageActionListener listener;

    public MediaPagerAdapter(FragmentManager fm, ArrayList<String> paths, ImageActionListener listener) {
        super(fm);
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The page count follows the list size at the time it is asked for.
        return paths.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ImageDisplayFragment(listener);
        Bundle bundle = new Bundle();
        bundle.putString("path", paths.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }
}
