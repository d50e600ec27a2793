/*
 * Connects a GamesListRecyclerViewAdapter.Holder to its row views in ButterKnife's generated form.
 * The constructor finds each required view by id, casts it into the holder's fields and attaches
 * debounced click listeners that call the holder's handlers. The thumbnail and the details layout
 * both lead to onClickGameItemImage, and the play button leads to onClickPlayOrDownload. unbind
 * undoes all of this and can run only once.
 */
package com.gt.playitclub.data.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class GamesListRecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private GamesListRecyclerViewAdapter.Holder target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after it has cleared
   * the holder's fields.
   */
  private View moreGameItemImageView;

  private View playOrDownloadView;

  private View cardDetailsLiView;

  @UiThread
  public GamesListRecyclerViewAdapter$Holder_ViewBinding(final GamesListRecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // missing from the layout, so a layout that drops a bound id fails as soon as the holder is
    // created.
    view = Utils.findRequiredView(source, R.id.moreGameItemImage, "field 'moreGameItemImage' and method 'onClickGameItemImage'");
    target.moreGameItemImage = Utils.castView(view, R.id.moreGameItemImage, "field 'moreGameItemImage'", ImageView.class);
    moreGameItemImageView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is re-enabled on
    // the next main-thread pass, so a fast double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGameItemImage();
      }
    });
    target.moreGameNameTitleTv = Utils.findRequiredViewAsType(source, R.id.moreGameNameTitleTv, "field 'moreGameNameTitleTv'", TextView.class);
    target.moreGameVendorNameTv = Utils.findRequiredViewAsType(source, R.id.moreGameVendorNameTv, "field 'moreGameVendorNameTv'", TextView.class);
    target.moreGamesLikeTv = Utils.findRequiredViewAsType(source, R.id.moreGamesLikeTv, "field 'moreGamesLikeTv'", TextView.class);
    // Layout id gameSizeTv fills the field moreGamesSizeTv, and the error message names the field,
    // not the id.
    target.moreGamesSizeTv = Utils.findRequiredViewAsType(source, R.id.gameSizeTv, "field 'moreGamesSizeTv'", TextView.class);
    target.moreGamesDownloadTv = Utils.findRequiredViewAsType(source, R.id.moreGamesDownloadTv, "field 'moreGamesDownloadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playOrDownload, "field 'playOrDownload' and method 'onClickPlayOrDownload'");
    target.playOrDownload = Utils.castView(view, R.id.playOrDownload, "field 'playOrDownload'", ImageView.class);
    playOrDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayOrDownload();
      }
    });
    target.sizeAndDownloadsLayout = Utils.findRequiredViewAsType(source, R.id.sizeAndDownloadsLayout, "field 'sizeAndDownloadsLayout'", LinearLayout.class);
    target.sizeAndDownloadsView = Utils.findRequiredView(source, R.id.sizeAndDownloadsView, "field 'sizeAndDownloadsView'");
    view = Utils.findRequiredView(source, R.id.cardDetailsLi, "field 'cardDetailsLi' and method 'onClickGameItemImage'");
    target.cardDetailsLi = Utils.castView(view, R.id.cardDetailsLi, "field 'cardDetailsLi'", LinearLayout.class);
    cardDetailsLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGameItemImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesListRecyclerViewAdapter.Holder target = this.target;
    // Clearing target on the first unbind makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreGameItemImage = null;
    target.moreGameNameTitleTv = null;
    target.moreGameVendorNameTv = null;
    target.moreGamesLikeTv = null;
    target.moreGamesSizeTv = null;
    target.moreGamesDownloadTv = null;
    target.playOrDownload = null;
    target.sizeAndDownloadsLayout = null;
    target.sizeAndDownloadsView = null;
    target.cardDetailsLi = null;

    moreGameItemImageView.setOnClickListener(null);
    moreGameItemImageView = null;
    playOrDownloadView.setOnClickListener(null);
    playOrDownloadView = null;
    cardDetailsLiView.setOnClickListener(null);
    cardDetailsLiView = null;
  }
}
