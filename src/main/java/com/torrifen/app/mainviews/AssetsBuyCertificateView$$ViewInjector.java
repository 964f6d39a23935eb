/*
 * Wires a certificate view to its layout. inject finds each required child by id in source, casts
 * it to the field's declared type and stores it on target. For the four share and later controls
 * and the tutorial button, it also installs a click listener that forwards to the matching target
 * method. reset clears the same ten fields so the target no longer holds those child views.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class AssetsBuyCertificateView$$ViewInjector<T extends AssetsBuyCertificateView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // inflated layout. castView fails when the found view is not of the field's type, so the
    // layout ids and view classes must match these field declarations.
    target.assetCertificateBanner = finder.castView(finder.findRequiredView(source, R.id.asset_banner, "field 'assetCertificateBanner'"), R.id.asset_banner, "field 'assetCertificateBanner'");
    target.purchaseInfoTextView = finder.castView(finder.findRequiredView(source, R.id.purchase_info, "field 'purchaseInfoTextView'"), R.id.purchase_info, "field 'purchaseInfoTextView'");
    target.timerTextView = finder.castView(finder.findRequiredView(source, R.id.timer_text_view, "field 'timerTextView'"), R.id.timer_text_view, "field 'timerTextView'");
    target.playerImage = finder.castView(finder.findRequiredView(source, R.id.player_image, "field 'playerImage'"), R.id.player_image, "field 'playerImage'");
    target.topBar = finder.castView(finder.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'");
    View view;
    // One lookup feeds both the field and the click listener, and the description names both, so a
    // failure message points at either use.
    view = finder.findRequiredView(source, R.id.share_screen_button, "field 'shareScreenButton' and method 'shareScreenButton'");
    target.shareScreenButton = finder.castView(view, R.id.share_screen_button, "field 'shareScreenButton'");
    // DebouncingOnClickListener drops clicks that come in quick succession after an accepted one,
    // so a fast double tap shares only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shareScreenButton();
        }
      });
    view = finder.findRequiredView(source, R.id.share_screen, "field 'shareScreen' and method 'shareScreen'");
    target.shareScreen = finder.castView(view, R.id.share_screen, "field 'shareScreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shareScreen();
        }
      });
    view = finder.findRequiredView(source, R.id.laterScreenButton, "field 'laterScreenButton' and method 'laterScreenButton'");
    target.laterScreenButton = finder.castView(view, R.id.laterScreenButton, "field 'laterScreenButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.laterScreenButton();
        }
      });
    view = finder.findRequiredView(source, R.id.laterScreen, "field 'laterScreen' and method 'laterScreen'");
    target.laterScreen = finder.castView(view, R.id.laterScreen, "field 'laterScreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.laterScreen();
        }
      });
    target.tutorialView = finder.castView(finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'"), R.id.turorial, "field 'tutorialView'");
    // The tutorial button gets no field on the target; only its click is bound, and that click
    // hides the tutorialView overlay stored above.
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only fields are nulled here; the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.assetCertificateBanner = null;
    target.purchaseInfoTextView = null;
    target.timerTextView = null;
    target.playerImage = null;
    target.topBar = null;
    target.shareScreenButton = null;
    target.shareScreen = null;
    target.laterScreenButton = null;
    target.laterScreen = null;
    target.tutorialView = null;
  }
}
