package com.dorlevex.beautyselfiecamera.listener;

/**
 * Actions on a status row, each given the row's position.
 */
public interface StatusActionListener {
    void onDownloadClick(int position);

    void onShareClick(int position);

    /** Reposts the status through WhatsApp. */
    void onWhatsAppClick(int position);
}
