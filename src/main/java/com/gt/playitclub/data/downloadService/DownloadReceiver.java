/*
 * Turns the system's download-complete broadcast into callbacks on a DownloadReceiverListener.
 * onReceive finds the finished download's row in DownloadManager by its id and reads the status
 * column. It then passes either the local file URI or an error to the listener in the static field
 * mDownloadReceiverListener. The context from the latest broadcast is kept so
 * installApkOnFinishDownloading can start the package installer for an APK file.
 */
package com.gt.playitclub.data.downloadService;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.gt.playitclub.data.Utils.Logger;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {
    public static final String TAG = "DownloadReceiver";
    /**
     * Static, so a listener set once is seen by every instance, including the one from
     * getInstance; while it is null, every callback except the missing-intent one is skipped.
     */
    public static DownloadReceiverListener mDownloadReceiverListener;
    private Context mContext;
    private static DownloadReceiver mDownloadReceiver;

    // make DownloadReceiver singleton
    public static DownloadReceiver getInstance() {
        // Created on the first call and reused after that; nothing resets it.
        if (mDownloadReceiver == null) {
            mDownloadReceiver = new DownloadReceiver();
        }
        return mDownloadReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored before any check so installApkOnFinishDownloading has a context; it stays null
        // until a broadcast has arrived.
        this.mContext = context;
        // This call has no null check on the listener, so a listener must be set before such a
        // broadcast arrives; any action other than ACTION_DOWNLOAD_COMPLETE is ignored below.
        if (intent == null || intent.getAction() == null) {
            mDownloadReceiverListener.onErrorDownload(new IllegalStateException("Download Failed !!"));
            return;
        }
        if (intent.getAction().equalsIgnoreCase(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            Cursor cursor = null;
            try {
                // A missing extra gives id 0, and the query then filters on that id.
                final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(
                        Context.DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                cursor = downloadManager.query(query);
                // The id filter matches at most one row, so only the first is read; an empty
                // cursor is reported as an error.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    // Paused, pending and running only log, and the three error cases each report
                    // an IllegalStateException naming the case; a value matching no case gives no
                    // callback.
                    switch (cursor.getInt(columnIndex)) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            Log.i("DOWNLOAD LISTENER", "STATUS_SUCCESSFUL");

                            String serverDownloadUriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                            Log.i(TAG, "serverDownloadUriString : " + serverDownloadUriString);

                            String localDownloadUriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            Log.i(TAG, "localDownloadUriString : " + localDownloadUriString);

                            String downloadedMediaType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                            Log.i(TAG, "downloadedMediaType : " + downloadedMediaType);

                            String downloadedTitle = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                            Log.i(TAG, "downloadedMediaType : " + downloadedTitle);

                            // Only the local URI reaches the listener, while the remote URI, media
                            // type and title are just logged; an empty or null local URI gives no
                            // callback.
                            if (!TextUtils.isEmpty(localDownloadUriString)) {
                                if (mDownloadReceiverListener != null) {
                                    mDownloadReceiverListener.onSuccessDownload(localDownloadUriString);
                                }
                            }
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            Log.i("DOWNLOAD LISTENER", "STATUS_PENDING");
                            break;
                        case DownloadManager.STATUS_PENDING:
                            Log.i("DOWNLOAD LISTENER", "STATUS_PENDING");
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            Log.i("DOWNLOAD LISTENER", "STATUS_RUNNING");
                            break;
                        case DownloadManager.STATUS_FAILED:
                            Log.i("DOWNLOAD LISTENER", "STATUS_FAILED");
                            if (mDownloadReceiverListener != null) {
                                mDownloadReceiverListener.onErrorDownload(new IllegalStateException("Download Failed"));
                            }
                            break;
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            Log.i("DOWNLOAD LISTENER", "ERROR_INSUFFICIENT_SPACE");
                            if (mDownloadReceiverListener != null) {
                                mDownloadReceiverListener.onErrorDownload(new IllegalStateException("INSUFFICIENT SPACE"));
                            }
                            break;
                        case DownloadManager.ERROR_UNKNOWN:
                            Log.i("DOWNLOAD LISTENER", "ERROR_UNKNOWN");
                            if (mDownloadReceiverListener != null) {
                                mDownloadReceiverListener.onErrorDownload(new IllegalStateException("UNKNOWN ERROR"));
                            }
                            break;
                    }
                } else {
                    if (mDownloadReceiverListener != null) {
                        mDownloadReceiverListener.onErrorDownload(new IllegalStateException(
                                "Cursor empty, this shouldn't happened"));
                    }
                }

            } catch (Exception exception) {
                // Any exception from the lookup is logged and swallowed without a listener
                // callback.
                Log.i("DOWNLOAD Exception ", exception.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }
        }
    }

    /**
     * Starts the installer for an APK using mContext, so onReceive must have run first. From
     * Android N the file is shared through FileProvider under the "com.gt.playitclub.provider"
     * authority with a read grant, because plain file URIs can no longer be passed to other apps
     * there. Older versions get a file URI with ACTION_VIEW. Failures, such as a file outside the
     * provider's configured paths, are only logged.
     */
    private void installApkOnFinishDownloading(File file) {
        try {
            Logger.logInfo(TAG, "PATH : " + file.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkURI = FileProvider.getUriForFile(
                        mContext,
                        "com.gt.playitclub".concat(".provider"),
                        file);

                Logger.logInfo(TAG, "PATH : " + apkURI.toString());
                Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mContext.startActivity(intent);
            } else {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }


}
