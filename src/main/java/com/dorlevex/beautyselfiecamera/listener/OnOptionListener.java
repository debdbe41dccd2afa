package com.dorlevex.beautyselfiecamera.listener;

/**
 * Told which editor option was picked.
 */
public interface OnOptionListener {
    void onOptionSelected(int position);
}
