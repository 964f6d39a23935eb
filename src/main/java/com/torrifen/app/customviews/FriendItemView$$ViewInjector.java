/*
 * Binds the three child views of a FriendItemView layout to its fields when ButterKnife.inject
 * runs on it, and clears those fields again on reset. findRequiredView fails if an id is absent
 * from the source, and castView fails if the found view is not the field's type. The quoted field
 * names only label those failures.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class FriendItemView$$ViewInjector<T extends com.torrifen.app.customviews.FriendItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
    target.nameTextView = (TextView) finder.castView(view, R.id.name, "field 'nameTextView'");
    view = (View) finder.findRequiredView(source, R.id.property_item_icon, "field 'profileImageView'");
    target.profileImageView = (ImageView) finder.castView(view, R.id.property_item_icon, "field 'profileImageView'");
    view = (View) finder.findRequiredView(source, R.id.add_friend, "field 'addFriend'");
    target.addFriend = (ImageView) finder.castView(view, R.id.add_friend, "field 'addFriend'");
  }

  /**
   * Drops every bound reference, so the target must be injected again before its fields are used.
   */
  @Override public void reset(T target) {
    target.nameTextView = null;
    target.profileImageView = null;
    target.addFriend = null;
  }
}
