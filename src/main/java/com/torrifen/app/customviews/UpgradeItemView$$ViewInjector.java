/*
 * Finds the icon and name views of UpgradeItemView by id, casts each to its field type and assigns
 * it; reset sets both fields back to null. A missing id makes findRequiredView fail.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class UpgradeItemView$$ViewInjector<T extends com.torrifen.app.customviews.UpgradeItemView>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upgrade_icon, "field 'upgradeIcon'");
    target.upgradeIcon = finder.castView(view, R.id.upgrade_icon, "field 'upgradeIcon'");
    view = finder.findRequiredView(source, R.id.upgrade_item_name, "field 'upgradeName'");
    target.upgradeName = finder.castView(view, R.id.upgrade_item_name, "field 'upgradeName'");
  }

  @Override public void reset(T target) {
    target.upgradeIcon = null;
    target.upgradeName = null;
  }
}
