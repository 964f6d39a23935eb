/*
 * Binds the paperwork timer view to its layout. inject looks up each child by id, casts it and
 * stores it in the seven fields. It attaches click listeners that forward to finishNow,
 * openPortfolio, shortenPaperwork, openPortfolioText and tutorial on target. reset nulls the seven
 * fields.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class AssetsBuyTimerView$$ViewInjector<T extends AssetsBuyTimerView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required, so a layout lacking one of these ids, or holding a view of another
    // type than the field, fails during inject instead of leaving the field null.
    target.assetBanner = finder.castView(finder.findRequiredView(source, R.id.asset_banner, "field 'assetBanner'"), R.id.asset_banner, "field 'assetBanner'");
    target.purchaseInfoTextView = finder.castView(finder.findRequiredView(source, R.id.purchase_info, "field 'purchaseInfoTextView'"), R.id.purchase_info, "field 'purchaseInfoTextView'");
    target.timerTextView = finder.castView(finder.findRequiredView(source, R.id.timer_text_view, "field 'timerTextView'"), R.id.timer_text_view, "field 'timerTextView'");
    View view;
    // The same view serves as the finishNowButton field and carries the finishNow click, so the
    // button whose text shows the cost is the one that triggers it.
    view = finder.findRequiredView(source, R.id.finishNow, "field 'finishNowButton' and method 'finishNow'");
    target.finishNowButton = finder.castView(view, R.id.finishNow, "field 'finishNowButton'");
    // Debouncing drops clicks that follow an accepted one in quick succession, so a double tap
    // calls finishNow only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finishNow();
        }
      });
    target.tutorialView = finder.castView(finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'"), R.id.turorial, "field 'tutorialView'");
    view = finder.findRequiredView(source, R.id.users_portfolio_button, "field 'usersPortfolioButton' and method 'openPortfolio'");
    target.usersPortfolioButton = finder.castView(view, R.id.users_portfolio_button, "field 'usersPortfolioButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openPortfolio();
        }
      });
    target.shortenText = finder.castView(finder.findRequiredView(source, R.id.shorten_text, "field 'shortenText'"), R.id.shorten_text, "field 'shortenText'");
    // button_shorten, users_portfolio and tutorialButton are bound for clicks only and get no
    // field, which is why reset leaves them out.
    view = finder.findRequiredView(source, R.id.button_shorten, "method 'shortenPaperwork'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shortenPaperwork();
        }
      });
    view = finder.findRequiredView(source, R.id.users_portfolio, "method 'openPortfolioText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openPortfolioText();
        }
      });
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'tutorial'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tutorial();
        }
      });
  }

  @Override public void reset(T target) {
    target.assetBanner = null;
    target.purchaseInfoTextView = null;
    target.timerTextView = null;
    target.finishNowButton = null;
    target.tutorialView = null;
    target.usersPortfolioButton = null;
    target.shortenText = null;
  }
}
