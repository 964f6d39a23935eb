/*
 * Binds the four child views of UpgradeDetailsItemView from a source into its fields and clears
 * them again in reset. Each lookup uses findRequiredView, so a layout that lacks any of these ids
 * fails at injection instead of leaving a field null.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class UpgradeDetailsItemView$$ViewInjector<T extends com.torrifen.app.customviews.UpgradeDetailsItemView>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upgrade_details_name, "field 'name'");
    target.name = finder.castView(view, R.id.upgrade_details_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.upgrade_details_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.upgrade_details_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.buy_button, "field 'button'");
    target.button = finder.castView(view, R.id.buy_button, "field 'button'");
    view = finder.findRequiredView(source, R.id.buy_button_text, "field 'buyButtonText'");
    target.buyButtonText = finder.castView(view, R.id.buy_button_text, "field 'buyButtonText'");
  }

  /**
   * Sets every field filled by inject back to null, so the target no longer holds references to
   * its child views.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.icon = null;
    target.button = null;
    target.buyButtonText = null;
  }
}
