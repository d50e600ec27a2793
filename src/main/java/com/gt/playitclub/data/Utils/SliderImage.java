/*
 * Fills a ViewFlipper with full-size images and configures it to auto-rotate them with a slide
 * animation.
 */
package com.gt.playitclub.data.Utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.gt.playitclub.R;

public class SliderImage {
    public void initFlipper(ViewFlipper mViewFlipper, Context mContext) {
        // There are four entries, all the same drawable, so the flipper holds four identical
        // pages.
        int[] drawbleIds = {R.drawable.login_background, R.drawable.login_background, R.drawable.login_background, R.drawable.login_background};

        for (int drawbleId : drawbleIds) {
            setFlipperImage(drawbleId,mViewFlipper,mContext);
        }
    }

    /**
     * Each call adds one image and then reapplies the same flipper settings. Repeating them for
     * every image is harmless because the last values win.
     */
    private void setFlipperImage(int res,ViewFlipper mViewFlipper,Context mContext) {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundResource(res);
        mViewFlipper.addView(image);
        mViewFlipper.setAutoStart(true);
        // 3000 ms means each page shows for 3 seconds before sliding to the next.
        mViewFlipper.setFlipInterval(3000);

        mViewFlipper.setInAnimation(mContext, android.R.anim.slide_in_left);
        mViewFlipper.setOutAnimation(mContext, android.R.anim.slide_out_right);

    }
}
