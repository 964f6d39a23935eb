/*
 * Binds the six child views of a SkillProgressView by id and casts each one to its field's type:
 * the label, description, progress text, progress bar, bonus text and buy-cost button.
 * findRequiredView makes any missing id fail injection, and castView fails when a view's type does
 * not match the field.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class SkillProgressView$$ViewInjector<T extends SkillProgressView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.skill_label, "field 'skillLabel'");
    target.skillLabel = finder.castView(view, R.id.skill_label, "field 'skillLabel'");
    view = finder.findRequiredView(source, R.id.skill_description, "field 'skillDescription'");
    target.skillDescription = finder.castView(view, R.id.skill_description, "field 'skillDescription'");
    view = finder.findRequiredView(source, R.id.skill_progress_value, "field 'skillProgressValue'");
    target.skillProgressValue = finder.castView(view, R.id.skill_progress_value, "field 'skillProgressValue'");
    view = finder.findRequiredView(source, R.id.skill_progress, "field 'skillProgress'");
    target.skillProgress = finder.castView(view, R.id.skill_progress, "field 'skillProgress'");
    view = finder.findRequiredView(source, R.id.skill_bonus_value, "field 'skillBonusValue'");
    target.skillBonusValue = finder.castView(view, R.id.skill_bonus_value, "field 'skillBonusValue'");
    view = finder.findRequiredView(source, R.id.skill_buy_cost, "field 'skillBuyCost'");
    // The buy-cost view is cast to ButtonTitleNumberIcon, the type declared for that field.
    target.skillBuyCost = finder.castView(view, R.id.skill_buy_cost, "field 'skillBuyCost'");
  }

  /**
   * Clearing all six fields releases the view references once the target is unbound.
   */
  @Override public void reset(T target) {
    target.skillLabel = null;
    target.skillDescription = null;
    target.skillProgressValue = null;
    target.skillProgress = null;
    target.skillBonusValue = null;
    target.skillBuyCost = null;
  }
}
