/*
 * Receives Firebase Cloud Messaging events for the app. A new registration token is saved in
 * preferences and posted to the admin endpoint, and each incoming message becomes a device
 * notification. For a message, its notification fields are copied into a NotificationRecords and
 * its image is fetched asynchronously with Glide. The notification is built and shown only when
 * that load finishes or fails. Notification ids and PendingIntent request codes come from a shared
 * static counter, and the notification manager is looked up once and cached per service instance.
 */
package com.gt.playitclub.FireBase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.model.NotificationRecords;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.home.HomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FireBaseMessagingService extends FirebaseMessagingService {
    /**
     * Channel id used both by createNotificationChannel and by every builder in sendNotification.
     * On Android 8 and later, notifications only reach a channel that was created with this same
     * id.
     */
    private String CHANNEL_ID = "PlayIt";
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Static, so ids keep rising across service instances in the same process. Each shown
     * notification takes the current value and bumps it: the first message gets id 0, the next id
     * 1, so earlier notifications are not replaced.
     */
    private static int count = 0;
    /**
     * Filled lazily by getNotificationManager.
     */
    private NotificationManager notificationManager = null;
    public static final int RC_CONTENT_INTENT = 0;

    /**
     * Stores the token under "FirebaseToken" and posts it together with the user's MSISDN. Unlike
     * PlayItApp.sendFCMToken, it does not check "isFirebaseTokenSent" first, so every call posts.
     */
    public void sendFCMToken(String token) {
        SharedPreferencesManager.initialize(this);
        SharedPreferencesManager.put("FirebaseToken", token);
        String msisdn = SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_MSISDN");
        RetrofitClient.getClientAdmin().sendFireBaseToken("https://admin.example/api/user/token", msisdn, token)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(() -> {
                            Log.i(TAG, "FCM TOKEN sent");
                            // Sets the flag that PlayItApp.sendFCMToken checks, so later
                            // foreground starts skip re-posting the token.
                            SharedPreferencesManager.put("isFirebaseTokenSent", true);
                        },
                        throwable -> {
                            Log.i(TAG, "FCM TOKEN not sent");
                            // Clearing the flag makes the next foreground start in PlayItApp try
                            // again.
                            SharedPreferencesManager.put("isFirebaseTokenSent", false);
                        });
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Firebase calls this when the registration token is created or rotated, so the server
        // learns the new value straight away.
        sendFCMToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "\nFCM : " + remoteMessage.toString() + "\n");
        remoteMessage.getData();
        // Read once up front because it feeds both the record's image string and the Glide load
        // below.
        Uri imageUrl = remoteMessage.getNotification().getImageUrl();

        // Run on every message so the channel exists before sendNotification posts to it. Creating
        // a channel whose id already exists does not add a second one.
        createNotificationChannel(this);
        NotificationRecords records = new NotificationRecords();
        records.setTitle(remoteMessage.getNotification().getTitle());
        records.setBody(remoteMessage.getNotification().getBody());
        records.setIcon(remoteMessage.getNotification().getIcon());
        records.setSound(remoteMessage.getNotification().getSound());
        records.setClickAction(remoteMessage.getNotification().getClickAction());
        records.setImage(imageUrl != null ? imageUrl.toString() : null);
        // The record is captured by the target, and exactly one of onResourceReady or onLoadFailed
        // calls sendNotification. The notification therefore waits until the image load has ended
        // either way.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .fitCenter()
                .placeholder(R.drawable.ic_playit_logo)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The loaded image becomes both the large icon and the big picture.
                        records.setImageBitmap(resource);
                        sendNotification(records);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // If loading fails, the app logo resource is decoded instead, so the
                        // notification is still shown with an image.
                        records.setImageBitmap(getBitmapImageRes(getApplicationContext(), R.drawable.ic_playit_logo));
                        sendNotification(records);
                    }

                    // Nothing to release here, since the bitmap has already been handed to the
                    // notification.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    private Bitmap getBitmapImage(Context mContext, Uri imageUrl) {
        try {
            return Glide
                    .with(mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .into(160, 100).get();
        } catch (Exception e) {
            return getBitmapImageRes(mContext, R.drawable.ic_playit_shortcut_logo);
        }
    }

    private Bitmap getBitmapImage(Context mContext, String Url) {
        try {
            return Glide
                    .with(mContext)
                    .asBitmap()
                    .load(Url)
                    .into(160, 100).get();
        } catch (Exception e) {
            return getBitmapImageRes(mContext, R.drawable.ic_playit_shortcut_logo);
        }
    }

    /**
     * Decodes a drawable resource synchronously into a bitmap.
     */
    private Bitmap getBitmapImageRes(Context mContext, int drawable) {
        return BitmapFactory.decodeResource(mContext.getResources(), drawable);
    }

    /**
     * Builds and posts one notification from a record. getContentIntent runs before count++ in the
     * notify call, so the PendingIntent request code equals the notification id.
     */
    private void sendNotification(NotificationRecords record) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        builder.setSmallIcon(R.drawable.ic_playit_shortcut_logo);
        builder.setContentTitle(record.getTitle());
        builder.setContentText(record.getBody());
        builder.setSound(getDefaultSoundUri());
        builder.setContentIntent(getContentIntent(record));
        builder.setAutoCancel(true);
        // The large icon is set only when a bitmap is present.
        if (record.getImageBitmap() != null)
            builder.setLargeIcon(record.getImageBitmap());
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(record.getImageBitmap()));
        // Post-increment: this notification uses the current count, and the counter then moves on
        // for the next message.
        getNotificationManager().notify(count++, builder.build());
    }

    /**
     * The request code is the notification's id, so each notification keeps its own PendingIntent
     * and opens with its own record.
     */
    private PendingIntent getContentIntent(NotificationRecords record) {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        //------------------- Prepare Bundle data to Send Notification data -------------------------
        Bundle bundle = new Bundle();
        // HomeActivity receives the whole record under the key "NotificationRecords".
        bundle.putSerializable("NotificationRecords", record);
        intent.putExtras(bundle);
        //------------------- Prepare operations ----------------------------------------------------
        return PendingIntent.getActivity(getApplicationContext(), count, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    //------------------------------- Notification Configuration ----------------------------------
    private Uri getDefaultSoundUri() {
        // Default notification sound. On Android 8 and later the channel's settings decide the
        // sound rather than the builder.
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    private NotificationManager getNotificationManager() {
        // The system service is looked up on first use and cached in the field.
        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        return notificationManager;
    }

    private void createNotificationChannel(Context mContext) {
        // Notification channels exist only from Android 8 (API 26); older versions skip this
        // block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mContext != null) {
            CharSequence name = mContext.getString(R.string.channel_name);
            String description = mContext.getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            getNotificationManager().createNotificationChannel(channel);
        }
    }
}
