/*
 * Binds MainActivity's toolbar, navigation drawer and main content fields from its inflated
 * layout, and nulls them on reset. Each lookup is required and cast to the field's declared type.
 * A layout that lacks one of these ids, or holds a different widget under it, makes inject fail at
 * once with the quoted field name in the error.
 */
package com.torrifen.app.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.MainContainer;
import com.torrifen.app.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.drawer_list, "field 'drawerList'"), R.id.drawer_list, "field 'drawerList'");
    // mainContainer must be the app's own MainContainer view and not a plain layout, or the cast
    // fails.
    target.mainContainer = (MainContainer) finder.castView((View) finder.findRequiredView(source, R.id.mainContainer, "field 'mainContainer'"), R.id.mainContainer, "field 'mainContainer'");
    // The drawer child is bound as a generic ViewGroup, so any layout type works under
    // drawer_child.
    target.drawerChildRelativeLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.drawer_child, "field 'drawerChildRelativeLayout'"), R.id.drawer_child, "field 'drawerChildRelativeLayout'");
    target.hamburgerNotification = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.hamburger_notification, "field 'hamburgerNotification'"), R.id.hamburger_notification, "field 'hamburgerNotification'");
  }

  /**
   * Releases all seven bindings, matching inject one for one.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.drawerLayout = null;
    target.drawerList = null;
    target.mainContainer = null;
    target.drawerChildRelativeLayout = null;
    target.hamburgerNotification = null;
  }
}
