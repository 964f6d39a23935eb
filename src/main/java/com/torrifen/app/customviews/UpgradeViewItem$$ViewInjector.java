/*
 * Looks up the rent bonus text, name text, icon, buy button and price text of UpgradeViewItem by
 * id, casts each to its field type and stores it. findRequiredView makes every one of these ids
 * mandatory in the layout; reset nulls the same five fields.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class UpgradeViewItem$$ViewInjector<T extends com.torrifen.app.customviews.UpgradeViewItem>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rent_bonus, "field 'rentBonusTextView'");
    target.rentBonusTextView = finder.castView(view, R.id.rent_bonus, "field 'rentBonusTextView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.upgrade_icon, "field 'upgradeIcon'");
    target.upgradeIcon = finder.castView(view, R.id.upgrade_icon, "field 'upgradeIcon'");
    // The view is cast to the field's RelativeLayout type, so the view with this id must be a
    // RelativeLayout or a subclass, or castView fails.
    view = finder.findRequiredView(source, R.id.button_buy_upgrade, "field 'buyUpgrade'");
    target.buyUpgrade = finder.castView(view, R.id.button_buy_upgrade, "field 'buyUpgrade'");
    view = finder.findRequiredView(source, R.id.upgrade_price, "field 'upgradePrice'");
    target.upgradePrice = finder.castView(view, R.id.upgrade_price, "field 'upgradePrice'");
  }

  @Override public void reset(T target) {
    target.rentBonusTextView = null;
    target.nameTextView = null;
    target.upgradeIcon = null;
    target.buyUpgrade = null;
    target.upgradePrice = null;
  }
}
