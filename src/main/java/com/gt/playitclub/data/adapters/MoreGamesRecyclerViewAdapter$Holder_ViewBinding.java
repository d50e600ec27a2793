/*
 * Wires a more-games row holder to its views. The constructor looks up each view in the row layout
 * and stores it in the holder's field. For each clickable view it also keeps the view in a private
 * field and attaches a listener that forwards to a holder method. The image, name and vendor views
 * all call onClickGameItemImage, while the like, downloads and play-or-download views each have
 * their own handler. The size view, layout and divider view get no listener, and unbind undoes
 * both steps once per binding.
 */
package com.gt.playitclub.data.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class MoreGamesRecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null is what marks the binding as cleared.
   */
  private MoreGamesRecyclerViewAdapter.Holder target;

  private View view7f0a0185;

  private View view7f0a0186;

  private View view7f0a0187;

  private View view7f0a0189;

  private View view7f0a0188;

  private View view7f0a01e9;

  public MoreGamesRecyclerViewAdapter$Holder_ViewBinding(final MoreGamesRecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted description names
    // the field and method in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.moreGameItemImage, "field 'moreGameItemImage' and method 'onClickGameItemImage'");
    target.moreGameItemImage = Utils.castView(view, R.id.moreGameItemImage, "field 'moreGameItemImage'", ImageView.class);
    view7f0a0185 = view;
    // ButterKnife's debouncing listener drops a click that arrives before its shared enabled flag
    // is reset on the next main-thread post, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGameItemImage();
      }
    });
    // This view also calls onClickGameItemImage, so name taps behave exactly like image taps.
    view = Utils.findRequiredView(source, R.id.moreGameNameTitleTv, "field 'moreGameNameTitleTv' and method 'onClickGameItemImage'");
    target.moreGameNameTitleTv = Utils.castView(view, R.id.moreGameNameTitleTv, "field 'moreGameNameTitleTv'", TextView.class);
    view7f0a0186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGameItemImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreGameVendorNameTv, "field 'moreGameVendorNameTv' and method 'onClickGameItemImage'");
    target.moreGameVendorNameTv = Utils.castView(view, R.id.moreGameVendorNameTv, "field 'moreGameVendorNameTv'", TextView.class);
    view7f0a0187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGameItemImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreGamesLikeTv, "field 'moreGamesLikeTv' and method 'onClickGameLike'");
    target.moreGamesLikeTv = Utils.castView(view, R.id.moreGamesLikeTv, "field 'moreGamesLikeTv'", TextView.class);
    view7f0a0189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGameLike();
      }
    });
    // Found and cast in one call because this view gets no listener and so needs no saved
    // reference.
    target.moreGamesSizeTv = Utils.findRequiredViewAsType(source, R.id.gameSizeTv, "field 'moreGamesSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moreGamesDownloadTv, "field 'moreGamesDownloadTv' and method 'onClickDownload'");
    target.moreGamesDownloadTv = Utils.castView(view, R.id.moreGamesDownloadTv, "field 'moreGamesDownloadTv'", TextView.class);
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.playOrDownload, "field 'playOrDownload' and method 'onClickPlayOrDownload'");
    target.playOrDownload = Utils.castView(view, R.id.playOrDownload, "field 'playOrDownload'", ImageView.class);
    view7f0a01e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayOrDownload();
      }
    });
    target.sizeAndDownloadsLayout = Utils.findRequiredViewAsType(source, R.id.sizeAndDownloadsLayout, "field 'sizeAndDownloadsLayout'", LinearLayout.class);
    target.sizeAndDownloadsView = Utils.findRequiredView(source, R.id.sizeAndDownloadsView, "field 'sizeAndDownloadsView'");
  }

  @Override
  public void unbind() {
    MoreGamesRecyclerViewAdapter.Holder target = this.target;
    // A second call fails here because the first call already set target to null.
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

    // Removing the listeners drops the anonymous classes that capture the holder, so these views
    // no longer keep it reachable.
    view7f0a0185.setOnClickListener(null);
    view7f0a0185 = null;
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
    view7f0a0187.setOnClickListener(null);
    view7f0a0187 = null;
    view7f0a0189.setOnClickListener(null);
    view7f0a0189 = null;
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
    view7f0a01e9.setOnClickListener(null);
    view7f0a01e9 = null;
  }
}
