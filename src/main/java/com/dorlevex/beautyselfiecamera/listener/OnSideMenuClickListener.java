package com.dorlevex.beautyselfiecamera.listener;

/**
 * Told which side menu row was tapped.
 */
public interface OnSideMenuClickListener {
    void onSideMenuItemClick(int position);
}
