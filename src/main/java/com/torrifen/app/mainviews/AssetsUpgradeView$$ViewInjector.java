/*
 * Binds four views from the inflated layout onto the target's fields by resource id and routes
 * clicks on the tutorial button to the target's tutorial method; reset clears those same four
 * fields.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class AssetsUpgradeView$$ViewInjector<T extends AssetsUpgradeView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, and the quoted field or method name is the description
    // ButterKnife puts in its error when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.asset_banner, "field 'assetBanner'");
    target.assetBanner = finder.castView(view, R.id.asset_banner, "field 'assetBanner'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.coins_count, "field 'coinsCountTextView'");
    target.coinsCountTextView = finder.castView(view, R.id.coins_count, "field 'coinsCountTextView'");
    view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
    target.tutorialView = finder.castView(view, R.id.turorial, "field 'tutorialView'");
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'tutorial'");
    // The debouncing listener drops rapid repeat taps, so a double tap runs tutorial only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.tutorial();
        }
      });
  }

  @Override public void reset(T target) {
    target.assetBanner = null;
    target.recycler = null;
    target.coinsCountTextView = null;
    target.tutorialView = null;
  }
}
