/*
 * Contract for the notification screen: the presenter fetches the user's notifications, and the
 * view shows them, a toast or a loading state.
 */
package com.gt.playitclub.notification;

import com.gt.playitclub.data.model.NotificationResponse;

import java.util.List;

interface NotificationMVP {

    interface View {

        void updateView(List<NotificationResponse.NotificationItem> notificationItems);

        void showToast(String message);

        void showProgressBar();

        void hideProgressBar();
    }

    interface Presenter {

        void getUserNotification();

    }
}
