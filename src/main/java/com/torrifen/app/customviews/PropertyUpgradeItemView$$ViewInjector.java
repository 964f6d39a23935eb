/*
 * Binds upgradeIcon to the view with id upgrade_icon, cast to ImageView, and nulls it on reset.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class PropertyUpgradeItemView$$ViewInjector<T extends PropertyUpgradeItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.upgradeIcon = finder.castView((View) finder.findRequiredView(source, R.id.upgrade_icon, "field 'upgradeIcon'"), R.id.upgrade_icon, "field 'upgradeIcon'");
  }

  @Override public void reset(T target) {
    target.upgradeIcon = null;
  }
}
