/*
 * Binds RegisterView's layout to its fields and click handlers. inject looks up each required view
 * by id in source, casts three of them into the target's fields, and gives five views debouncing
 * click listeners that call the target's methods. The guest frame is looked up once and serves as
 * both the guestButton field and a click source. reset clears only the three fields, so the click
 * listeners stay on the views.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class RegisterView$$ViewInjector<T extends RegisterView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View guestFrame;
    // findRequiredView throws when source has no view with this id, and puts the description
    // string in the message, so a layout missing any of these ids fails here rather than later.
    guestFrame = finder.findRequiredView(source, R.id.guest_frame, "field 'guestButton' and method 'signupGuestFrame'");
    // castView casts to the field's declared type, LinearLayout for guestButton, and reports a
    // wrong widget type with the same field description.
    target.guestButton = finder.castView(guestFrame, R.id.guest_frame, "field 'guestButton'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a fast double tap calls signupGuestFrame once.
    guestFrame.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.signupGuestFrame();
      }
    });
    target.backgroundImageView = finder.castView(finder.findRequiredView(source, R.id.background, "field 'backgroundImageView'"), R.id.background, "field 'backgroundImageView'");
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'");
    View connectGoogle = finder.findRequiredView(source, R.id.connect_google, "method 'connectGoogle'");
    connectGoogle.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.connectGoogle();
      }
    });
    View signUpGuest = finder.findRequiredView(source, R.id.sign_up_guest, "method 'signupGuest'");
    signUpGuest.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.signupGuest();
      }
    });
    View connectFoursquare = finder.findRequiredView(source, R.id.connect_forsquare, "method 'connectFoursquare'");
    connectFoursquare.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.connectFoursquare();
      }
    });
    View connectFacebook = finder.findRequiredView(source, R.id.connect_facebook, "method 'connectFacebook'");
    connectFacebook.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.connectFacebook();
      }
    });
  }

  @Override public void reset(T target) {
    // Only fields are nulled here; the listeners set in inject still hold the target through their
    // closures.
    target.guestButton = null;
    target.backgroundImageView = null;
    target.titleView = null;
  }
}
