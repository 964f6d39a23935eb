package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.mainviews.DailyRewardView;

public class DailyRewardActivity$$ViewInjector<T extends DailyRewardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.daily_reward_view, "field 'dailyRewardView'");
    target.dailyRewardView = (DailyRewardView) finder.castView(view, R.id.daily_reward_view, "field 'dailyRewardView'");
  }

  @Override public void reset(T target) {
    target.dailyRewardView = null;
  }
}
