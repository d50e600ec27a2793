/*
 * Listens for the connectivity-change broadcast and tells a NetworkReceiverListener whether a
 * network is available, as Utils.isNetworkAvailable judges it. The listener comes from the
 * constructor or, if that was null and the broadcast arrives at a HomeActivity, from that activity
 * cast to the listener type. Callers register with registerNetworkReceiver and unregister by
 * passing the same receiver object to unRegisterNetworkReceiver.
 */
package com.gt.playitclub.data.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.home.HomeActivity;

public class NetworkChangeReceiver extends BroadcastReceiver {


    private static final String[] networkReceiverAction = {ConnectivityManager.CONNECTIVITY_ACTION};

    public final String TAG = NetworkChangeReceiver.class.getName();
    public NetworkReceiverListener listener = null;



    public NetworkChangeReceiver(NetworkReceiverListener listener) {
        super();
        this.listener = listener;
    }


    @Override
    public void onReceive(final Context mContext, final Intent intent) {
        try {

            // A null action throws here and is caught below, so no listener is told. The
            // comparison ignores case.
            if (intent.getAction().equalsIgnoreCase(networkReceiverAction[0])) {

                if (mContext != null && mContext instanceof HomeActivity) {
                    if (listener == null) {
                        // Set once and kept, so later broadcasts reuse this listener even if they
                        // arrive at another context.
                        listener = (NetworkReceiverListener) mContext;
                    }
                }

                if (listener != null) {
                    if (Utils.getInstance().isNetworkAvailable(mContext)) {
                        listener.onNetworkReceiverChange(true);
                    } else {
                        listener.onNetworkReceiverChange(false);
                    }
                }
            }


        } catch (Exception e) {
            // Any failure, such as a null action or a failed cast, is logged and dropped, and the
            // listener hears nothing for that broadcast.
            Logger.logError(TAG, e);
        }

    }

    public static NetworkChangeReceiver getInstance(NetworkReceiverListener listener) {
        return new NetworkChangeReceiver(listener);
    }

    public void registerNetworkReceiver(Context context, NetworkChangeReceiver networkChangeReceiver) {
        IntentFilter intentFilter = new IntentFilter(networkReceiverAction[0]);
        // When null is passed, a fresh receiver built with this one's listener is registered
        // instead of this object.
        context.registerReceiver(networkChangeReceiver == null ? getInstance(listener) : networkChangeReceiver, intentFilter);
    }

    public void unRegisterNetworkReceiver(Context context, NetworkChangeReceiver networkChangeReceiver) {
        // Null is ignored. Android's unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered, and nothing here catches it.
        if (networkChangeReceiver != null) {
            context.unregisterReceiver(networkChangeReceiver);
        }
    }

    public interface NetworkReceiverListener {

        void onNetworkReceiverChange(boolean isOnline);
    }

}
