package com.dorlevex.beautyselfiecamera.listener;

/**
 * Told which lash was picked; 0 is none.
 */
public interface LashListener {
    void onLashSelected(int index);
}
