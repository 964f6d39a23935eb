/*
 * Shows the player's six skills as SkillProgressView tiles on one dashboard page. Once the parent
 * has inflated the layout and the fields are bound, each tile gets a position tag and this
 * fragment as its click listener. When player data arrives through onPlayerInfoLoaded, each tile
 * is given its Skill, a label and progress value, and its upgrade cost. Only the tycoon and lawyer
 * costs are also written to AppPreferences.
 */
package com.torrifen.app.mainviews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.customviews.SkillProgressView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.enums.Skill;

public class DashboardSkillsFragment extends AbstractDashboardFragment {

    /**
     * Bound by the generated injector from the layout returned by getLayoutId, and set back to
     * null by the injector's reset.
     */
    @InjectView(R.id.dashboard_skill_tycoon)
    SkillProgressView skillTycoon;

    @InjectView(R.id.dashboard_skill_lawyer)
    SkillProgressView skillLawyer;

    @InjectView(R.id.dashboard_skill_innovator)
    SkillProgressView skillInnovator;

    @InjectView(R.id.dashboard_skill_landlord)
    SkillProgressView skillLandlord;

    @InjectView(R.id.dashboard_skill_accountant)
    SkillProgressView skillAccountant;

    @InjectView(R.id.dashboard_skill_speculator)
    SkillProgressView skillSpeculator;

    @Override
    protected int getLayoutId() {
        return R.layout.view_dashboard_skills;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // afterViews dereferences the skill fields, so it runs only after the parent's
        // onCreateView has returned the view.
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        return afterViews(v);
    }

    private View afterViews(View v) {
        setOnClickListeners();
        setupSkillViews();
        return v;
    }

    private void setupSkillViews() {
        // The six tiles share one listener, this fragment; the name stored under the position_tag
        // key is what tells the tiles apart on a view.
        skillTycoon.setTag(R.string.position_tag, "tycoon");
        skillLawyer.setTag(R.string.position_tag, "lawyer");
        skillInnovator.setTag(R.string.position_tag, "innovator");
        skillLandlord.setTag(R.string.position_tag, "landlord");
        skillAccountant.setTag(R.string.position_tag, "accountant");
        skillSpeculator.setTag(R.string.position_tag, "speculator");
    }

    protected void setOnClickListeners() {
        skillTycoon.setOnClickListener(this);
        skillLawyer.setOnClickListener(this);
        skillInnovator.setOnClickListener(this);
        skillLandlord.setOnClickListener(this);
        skillAccountant.setOnClickListener(this);
        skillSpeculator.setOnClickListener(this);
    }

    /**
     * DashboardViewPager.updateData calls this on every dashboard fragment it holds; all six tiles
     * are refreshed from the same model.
     */
    @Override
    protected void onPlayerInfoLoaded(PlayerInfoModel playerInfo) {
        updateSkillTycoon(playerInfo);
        updateSkillLawyer(playerInfo);
        updateSkillInnovator(playerInfo);
        updateSkillLandlord(playerInfo);
        updateSkillAccountant(playerInfo);
        updateSkillSpeculator(playerInfo);
    }

    private void updateSkillTycoon(PlayerInfoModel playerInfo) {
        skillTycoon.setData(Skill.TYCOON);
        // The cast binds to the getter result before the multiplication, so the label is the
        // truncated value times ten while the progress gets the exact product. For a fractional
        // value such as 2.5 the label reads 20 and the progress gets 25; for a whole value both
        // are ten times it.
        skillTycoon.setProgress(String.valueOf((int) playerInfo.getDetails().getSkills().getTycoon() * 10), playerInfo.getDetails().getSkills().getTycoon() * 10);
        final long cost = playerInfo.getSkillUpgradeCosts().getTycoon();
        // The cost is stored in preferences before it is shown, so the saved tycoon cost matches
        // the last value displayed.
        AppPreferences.putLong(PrefsKeys.TYCOON_UPGRADE_COST, cost);
        skillTycoon.setBuyCost(cost);
    }

    private void updateSkillLawyer(PlayerInfoModel playerInfo) {
        skillLawyer.setData(Skill.LAWYER);
        // Unlike tycoon, the lawyer value is shown and passed unscaled; the label is its integer
        // part.
        skillLawyer.setProgress(String.valueOf((int) playerInfo.getDetails().getSkills().getLawyer()), playerInfo.getDetails().getSkills().getLawyer());
        final long cost = playerInfo.getSkillUpgradeCosts().getLawyer();
        AppPreferences.putLong(PrefsKeys.LAWYER_UPGRADE_COST, cost);
        skillLawyer.setBuyCost(cost);
    }

    private void updateSkillInnovator(PlayerInfoModel playerInfo) {
        skillInnovator.setData(Skill.INNOVATOR);
        // Formatted as a negative percentage: a value of 15 gives the label -15%. Accountant uses
        // the same minus form, while landlord and speculator use a plus sign.
        skillInnovator.setProgress(String.format("-%d%%", (int) playerInfo.getDetails().getSkills().getInnovator()), playerInfo.getDetails().getSkills().getInnovator());
        skillInnovator.setBuyCost(playerInfo.getSkillUpgradeCosts().getInnovator());
    }

    private void updateSkillLandlord(PlayerInfoModel playerInfo) {
        skillLandlord.setData(Skill.LANDLORD);
        // A value of 5 gives the label +5%.
        skillLandlord.setProgress(String.format("+%d%%", (int) playerInfo.getDetails().getSkills().getLandlord()), playerInfo.getDetails().getSkills().getLandlord());
        skillLandlord.setBuyCost(playerInfo.getSkillUpgradeCosts().getLandlord());
    }

    private void updateSkillAccountant(PlayerInfoModel playerInfo) {
        skillAccountant.setData(Skill.ACCOUNTANT);
        skillAccountant.setProgress(String.format("-%d%%", (int) playerInfo.getDetails().getSkills().getAccountant()), playerInfo.getDetails().getSkills().getAccountant());
        skillAccountant.setBuyCost(playerInfo.getSkillUpgradeCosts().getAccountant());
    }

    private void updateSkillSpeculator(PlayerInfoModel playerInfo) {
        skillSpeculator.setData(Skill.SPECULATOR);
        skillSpeculator.setProgress(String.format("+%d%%", (int) playerInfo.getDetails().getSkills().getSpeculator()), playerInfo.getDetails().getSkills().getSpeculator());
        skillSpeculator.setBuyCost(playerInfo.getSkillUpgradeCosts().getSpeculator());
    }

}
