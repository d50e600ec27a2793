/*
 * Binds LanguageFragment's radio group and its confirm and cancel text views by id, and fails at
 * bind time if a view is missing or of another type. unbind clears the three fields again.
 */
package com.gt.playitclub.language;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gt.playitclub.R;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  public LanguageFragment_ViewBinding(LanguageFragment target, View source) {
    this.target = target;

    target.languageRG = Utils.findRequiredViewAsType(source, R.id.languageRG, "field 'languageRG'", RadioGroup.class);
    target.confirmLanguageButton = Utils.findRequiredViewAsType(source, R.id.confirmLanguageButton, "field 'confirmLanguageButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageFragment target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageRG = null;
    target.confirmLanguageButton = null;
    target.cancelButton = null;
  }
}
