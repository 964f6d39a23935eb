/*
 * Displays one skill's label, description, progress bar, bonus and buy cost, and sends clicks only
 * to the buy-cost button. setData fills the fixed parts from a Skill and tags the button with it,
 * while setProgress and setBuyCost update the changing values and must be called separately. The
 * view has no presenter.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.enums.Skill;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;

public class SkillProgressView extends BaseView<BasePresenter> {

	@InjectView(R.id.skill_label)
	TextView skillLabel;

	@InjectView(R.id.skill_description)
	TextView skillDescription;

	@InjectView(R.id.skill_progress_value)
	TextView skillProgressValue;

	@InjectView(R.id.skill_progress)
	ProgressBar skillProgress;

	@InjectView(R.id.skill_bonus_value)
	TextView skillBonusValue;

	@InjectView(R.id.skill_buy_cost)
	ButtonTitleNumberIcon skillBuyCost;

	public SkillProgressView(Context context) {
		this(context, null);
	}

	public SkillProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SkillProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int contentId() {
		return R.layout.view_skill_progress_2;
	}

	@Override
	protected void afterViews() {

	}

	@Override
	protected BasePresenter onPresenterCreate() {
		// Returning null means no presenter is attached to this view.
		return null;
	}

	public void setData(Skill skill) {
		setLabel(skill.getLabel());
		setDescription(skill.getDescription());
		setMax(skill.getMax());
		setBonusValue(skill.getBonusValue());

		// The skill here and the cost from setBuyCost sit under separate tag keys on the same
		// button, so a click listener can read both.
		skillBuyCost.setTag(R.string.position_tag, skill);
	}

	public void setProgress(String progress, float value) {
		skillProgressValue.setText(progress);
		// The float is rounded for the integer progress bar, so 2.5 becomes 3 and 2.4 becomes 2.
		skillProgress.setProgress(Math.round(value));
	}

	public void setBuyCost(long buyCost) {
		skillBuyCost.setText(Utilities.getStringNumber(buyCost));
		skillBuyCost.setTag(R.string.cost_tag, buyCost);
	}

	private void setMax(float max) {
		// The maximum is rounded the same way as the progress value.
		skillProgress.setMax(Math.round(max));
	}

	private void setLabel(String label) {
		skillLabel.setText(label);
	}

	private void setDescription(String description) {
		// The description is shown in parentheses; for example, "fast" becomes "(fast)".
		skillDescription.setText(String.format("(%s)", description));
	}

	private void setBonusValue(String bonusValue) {
		skillBonusValue.setText(bonusValue);
	}

	@Override
	public void setOnClickListener(OnClickListener onClickListener) {
		skillBuyCost.setOnClickListener(onClickListener);
	}
}
