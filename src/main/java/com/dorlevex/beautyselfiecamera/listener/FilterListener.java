package com.dorlevex.beautyselfiecamera.listener;

/**
 * Told which filter was picked.
 */
public interface FilterListener {
    void onFilterSelected(int position);
}
