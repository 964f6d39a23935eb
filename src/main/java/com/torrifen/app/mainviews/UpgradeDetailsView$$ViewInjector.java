/*
 * Binds UpgradeDetailsView's recycler, progress bar, banner and the rent bonus and coin balance
 * labels to their views in source through Butter Knife's finder. inject fails on a missing id,
 * naming the field in the error. reset nulls all five fields so the target keeps no view
 * references.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class UpgradeDetailsView$$ViewInjector<T extends com.torrifen.app.mainviews.UpgradeDetailsView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rent_bonus_text, "field 'rentBonusLabel'");
    target.rentBonusLabel = finder.castView(view, R.id.rent_bonus_text, "field 'rentBonusLabel'");
    view = finder.findRequiredView(source, R.id.coin_balance_text, "field 'coinBalanceLabel'");
    target.coinBalanceLabel = finder.castView(view, R.id.coin_balance_text, "field 'coinBalanceLabel'");
  }

  @Override public void reset(T target) {
    target.recycler = null;
    target.progressBar = null;
    target.banner = null;
    target.rentBonusLabel = null;
    target.coinBalanceLabel = null;
  }
}
