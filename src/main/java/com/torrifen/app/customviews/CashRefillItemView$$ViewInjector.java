/*
 * Binds the two views of a CashRefillItemView to its fields by resource id, and clears them again
 * on reset.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.torrifen.app.R;

public class CashRefillItemView$$ViewInjector<T extends com.torrifen.app.customviews.CashRefillItemView> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source hierarchy; the quoted string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.button_title_number, "field 'buttonTitleNumberIcon'");
    target.buttonTitleNumberIcon = finder.castView(view, R.id.button_title_number, "field 'buttonTitleNumberIcon'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  /**
   * Nulling both fields drops the view references held by the target until inject runs again.
   */
  @Override public void reset(T target) {
    target.buttonTitleNumberIcon = null;
    target.text = null;
  }
}
