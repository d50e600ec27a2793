package com.gt.playitclub.data.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A received push notification, passed to HomeActivity as a Serializable extra. The bitmap is not
 * serializable, so it is transient and does not travel with the record.
 */
public class NotificationRecords implements Serializable {

    private String title;
    private String body;
    private String icon;
    private String sound;
    private String clickAction;
    private String image;
    private transient Bitmap imageBitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }
}
