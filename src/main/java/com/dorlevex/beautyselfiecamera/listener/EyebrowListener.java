package com.dorlevex.beautyselfiecamera.listener;

/**
 * Told which eyebrow was picked; 0 is none.
 */
public interface EyebrowListener {
    void onEyebrowSelected(int index);
}
