/*
 * Receives a download's local URI on success, or a Throwable on failure.
 */
package com.gt.playitclub.data.downloadService;

public interface DownloadReceiverListener {
    void onSuccessDownload(String localUri);

    void onErrorDownload(Throwable throwable);
}
