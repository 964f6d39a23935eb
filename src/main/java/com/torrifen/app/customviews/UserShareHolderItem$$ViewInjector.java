/*
 * Looks up the container, position, name, icon and amount views of UserShareHolderItem by id,
 * casts each to its field type and assigns it; reset nulls the same five fields. Unlike the
 * UserItemView binding, this one attaches no click listener to the container. A missing id makes
 * findRequiredView fail.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class UserShareHolderItem$$ViewInjector<T extends com.torrifen.app.customviews.UserShareHolderItem>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container must be a ViewGroup to match the type of the background field.
    view = finder.findRequiredView(source, R.id.user, "field 'background'");
    target.background = finder.castView(view, R.id.user, "field 'background'");
    view = finder.findRequiredView(source, R.id.user_position, "field 'userPosition'");
    target.userPosition = finder.castView(view, R.id.user_position, "field 'userPosition'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_amount, "field 'userAmount'");
    target.userAmount = finder.castView(view, R.id.user_amount, "field 'userAmount'");
  }

  @Override public void reset(T target) {
    target.background = null;
    target.userPosition = null;
    target.userName = null;
    target.userIcon = null;
    target.userAmount = null;
  }
}
