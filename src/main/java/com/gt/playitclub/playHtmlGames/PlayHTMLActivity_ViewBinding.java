/*
 * Binds PlayHTMLActivity's web view and progress bar to their layout views by id, and unbind
 * clears both fields again.
 */
package com.gt.playitclub.playHtmlGames;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class PlayHTMLActivity_ViewBinding implements Unbinder {
  private PlayHTMLActivity target;

  /**
   * An activity binds against its window's decor view, so views anywhere in its content can be
   * found.
   */
  public PlayHTMLActivity_ViewBinding(PlayHTMLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayHTMLActivity_ViewBinding(PlayHTMLActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.advancedWebView, "field 'mWebView'", WebViewManager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PlayHTMLActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
  }
}
