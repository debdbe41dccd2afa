package com.dorlevex.beautyselfiecamera.listener;

/**
 * Told which lipstick colour was picked; 0 is none.
 */
public interface LipstickListener {
    void onLipstickSelected(int position);
}
