/*
 * Fills the fragment's annotated view fields from the inflated layout and wires two click
 * handlers, and unbind undoes both. The constructor looks up each view by id and casts it to the
 * field's type. The favourite icon and the play-now button each get a debouncing listener that
 * calls the fragment's handler. Those two views are kept in fields so unbind can detach their
 * listeners. unbind may run only once; a second call throws.
 */
package com.gt.playitclub.gameDetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.ExpandableTextView;

public class GameDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null also marks the bindings as already cleared.
     */
    private GameDetailsFragment target;

    private View view7f0a0133;
    private View view7f0a0077;

    public GameDetailsFragment_ViewBinding(final GameDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.ivGameThumb = Utils.findRequiredViewAsType(source, R.id.iv_game_thumb, "field 'ivGameThumb'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvGameVendor = Utils.findRequiredViewAsType(source, R.id.tv_game_vendor, "field 'tvGameVendor'", TextView.class);
        target.tvGameCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_game_category_name, "field 'tvGameCategoryName'", TextView.class);
        // A missing id fails with an exception whose message names the field and the handler
        // method.
        view = Utils.findRequiredView(source, R.id.iv_add_to_favourite, "field 'ivAddToFavourite' and method 'onAddToFavouriteIconClicked'");
        target.ivAddToFavourite = Utils.castView(view, R.id.iv_add_to_favourite, "field 'ivAddToFavourite'", ImageView.class);
        view7f0a0133 = view;
        // The debouncing listener suppresses rapid repeated taps before calling the fragment's
        // favourite handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddToFavouriteIconClicked();
            }
        });
        target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
        target.tvDownloadsCount = Utils.findRequiredViewAsType(source, R.id.tv_downloads_count, "field 'tvDownloadsCount'", TextView.class);
        target.tvGameDescribtion = Utils.findRequiredViewAsType(source, R.id.tv_game_describtion, "field 'tvGameDescribtion'", ExpandableTextView.class);
        target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_play_now, "field 'btnPlayNow' and method 'onPlayNowBtnClicked'");
        target.btnPlayNow = Utils.castView(view, R.id.btn_play_now, "field 'btnPlayNow'", Button.class);
        view7f0a0077 = view;
        // The same debouncing applies to the play-now button, whose handler checks the network and
        // logs analytics.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayNowBtnClicked();
            }
        });
        target.progressBarGameDetail = Utils.findRequiredViewAsType(source, R.id.progress_bar_game_detail, "field 'progressBarGameDetail'", ProgressBar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.downloadAndSizeLi = Utils.findRequiredViewAsType(source, R.id.downloadAndSizeLi, "field 'downloadAndSizeLi'", LinearLayout.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        GameDetailsFragment target = this.target;
        // Calling unbind a second time is refused with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's own null checks detect late callbacks after
        // unbinding.
        target.ivGameThumb = null;
        target.tvGameName = null;
        target.tvGameVendor = null;
        target.tvGameCategoryName = null;
        target.ivAddToFavourite = null;
        target.tvGameSize = null;
        target.tvDownloadsCount = null;
        target.tvGameDescribtion = null;
        target.btnDownload = null;
        target.progressBar = null;
        target.btnPlayNow = null;
        target.progressBarGameDetail = null;
        target.container = null;
        target.downloadAndSizeLi = null;
        target.mCoordinatorLayout = null;

        // Removing the listeners drops the views' references to the fragment through the anonymous
        // handlers.
        view7f0a0133.setOnClickListener(null);
        view7f0a0133 = null;
        view7f0a0077.setOnClickListener(null);
        view7f0a0077 = null;
    }
}
