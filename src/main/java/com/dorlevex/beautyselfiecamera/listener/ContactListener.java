package com.dorlevex.beautyselfiecamera.listener;

/**
 * Told which contact lens was picked; 0 is none.
 */
public interface ContactListener {
    void onContactSelected(int index);
}
