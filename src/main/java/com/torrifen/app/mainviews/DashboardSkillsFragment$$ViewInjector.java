/*
 * Binds the six skill tiles of DashboardSkillsFragment and clears them again, on top of whatever
 * the parent dashboard injector binds. inject looks up each id in the source with
 * findRequiredView, which fails with an error naming the quoted field when the id is absent, then
 * casts the view into the matching field. reset runs the parent reset and nulls the same six
 * fields.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.customviews.SkillProgressView;

public class DashboardSkillsFragment$$ViewInjector<T extends DashboardSkillsFragment> extends AbstractDashboardFragment$$ViewInjector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent injector runs first, so the fields shared by every dashboard fragment are bound
    // before the skill-specific ones.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.dashboard_skill_tycoon, "field 'skillTycoon'");
    target.skillTycoon = finder.castView(view, R.id.dashboard_skill_tycoon, "field 'skillTycoon'");
    view = finder.findRequiredView(source, R.id.dashboard_skill_lawyer, "field 'skillLawyer'");
    target.skillLawyer = finder.castView(view, R.id.dashboard_skill_lawyer, "field 'skillLawyer'");
    view = finder.findRequiredView(source, R.id.dashboard_skill_innovator, "field 'skillInnovator'");
    target.skillInnovator = finder.castView(view, R.id.dashboard_skill_innovator, "field 'skillInnovator'");
    view = finder.findRequiredView(source, R.id.dashboard_skill_landlord, "field 'skillLandlord'");
    target.skillLandlord = finder.castView(view, R.id.dashboard_skill_landlord, "field 'skillLandlord'");
    view = finder.findRequiredView(source, R.id.dashboard_skill_accountant, "field 'skillAccountant'");
    target.skillAccountant = finder.castView(view, R.id.dashboard_skill_accountant, "field 'skillAccountant'");
    view = finder.findRequiredView(source, R.id.dashboard_skill_speculator, "field 'skillSpeculator'");
    target.skillSpeculator = finder.castView(view, R.id.dashboard_skill_speculator, "field 'skillSpeculator'");
  }

  @Override public void reset(T target) {
    // The parent's fields are cleared first, then the six skill tiles bound in inject.
    super.reset(target);

    target.skillTycoon = null;
    target.skillLawyer = null;
    target.skillInnovator = null;
    target.skillLandlord = null;
    target.skillAccountant = null;
    target.skillSpeculator = null;
  }
}
