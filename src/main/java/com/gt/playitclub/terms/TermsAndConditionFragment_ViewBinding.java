/*
 * Binds the terms fragment's text view to its content field by id and clears it on unbind.
 */
package com.gt.playitclub.terms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class TermsAndConditionFragment_ViewBinding implements Unbinder {
  private TermsAndConditionFragment target;

  /**
   * The caller supplies the root view that the id is looked up in.
   */
  public TermsAndConditionFragment_ViewBinding(TermsAndConditionFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionFragment target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
