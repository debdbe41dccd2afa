package com.dorlevex.beautyselfiecamera.listener;

/**
 * Told when the shown image is tapped.
 */
public interface ImageActionListener {
    void onClick();
}
