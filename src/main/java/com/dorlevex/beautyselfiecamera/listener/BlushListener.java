package com.dorlevex.beautyselfiecamera.listener;

/**
 * Told which blush colour was picked; 0 is none.
 */
public interface BlushListener {
    void onBlushSelected(int index);
}
