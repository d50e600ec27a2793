/*
 * Holds the DownloadManagerHelper service once a bindService call that uses the shared instance
 * from getInstance has connected. onServiceConnected unwraps the helper from its LocalBinder and
 * stores it. Disconnection only logs and keeps the stored reference, so isBound also checks
 * whether that helper's binder is still alive.
 */
package com.gt.playitclub.data.downloadService;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class DownloadServiceConnection implements ServiceConnection {
    public static final String TAG = "DownloadServiceConnection";
    private static DownloadServiceConnection mServiceConnection;
    private DownloadManagerHelper mService;

    public static DownloadServiceConnection getInstance() {
        if (mServiceConnection == null) {
            mServiceConnection = new DownloadServiceConnection();
        }
        return mServiceConnection;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Cast the IBinder to LocalBinder and keep the service instance
        Log.i(TAG, "Service Connected : " + DownloadManagerHelper.TAG);
        // The cast assumes the binder came from DownloadManagerHelper; any other binder throws
        // ClassCastException here.
        DownloadManagerHelper.LocalBinder binder = (DownloadManagerHelper.LocalBinder) service;
        setService(binder.getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Log.i(TAG, "Service DisConnected : " + DownloadManagerHelper.TAG);

    }

    public DownloadManagerHelper getService() {
        return mService;
    }

    public void setService(DownloadManagerHelper mService) {
        this.mService = mService;
    }

    /**
     * Goes through the singleton rather than this instance; false until onServiceConnected has run.
     */
    public boolean isBound() {
        // return Service bind status
        return getInstance().getService() != null && getInstance().getService().mBinder.isBinderAlive();
    }
}
