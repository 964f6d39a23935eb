package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

//Generated code from Butter Knife. Do not modify!
public class LeaderBoardView$$ViewInjector<T extends LeaderBoardView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.category_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.sliding_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.sliding_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriendButton' and method 'onFriendAddClicked'");
    target.addFriendButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFriendAddClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.addFriendButton = null;
  }
}
