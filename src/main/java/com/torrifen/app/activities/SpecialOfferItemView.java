/*
 * Header row for special offers that inflates its layout through BaseItemView and only sets a
 * fixed label after inflation. setData ignores both the position and the data, so the percentage
 * and timer views keep whatever the layout gives them.
 */
package com.torrifen.app.activities;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class SpecialOfferItemView extends BaseItemView {

	@InjectView(R.id.offer_percentage_value)
	TextView offerPercentageTextView;

	@InjectView(R.id.timer_text_view)
	TimerTextView timerTextView;

	@InjectView(R.id.special_offers_label)
	TextView labelView;

	public SpecialOfferItemView(Context context) {
		super(context);
	}

	@Override
	protected int contentView() {
		return R.layout.item_view_header_special_offer;
	}

	@Override
	protected void afterInflate() {
		// The regex matches the literal "%1$s" placeholder (escaped because % and $ are special)
		// and removes it, so the label shows the format text without any inserted duration.
		labelView.setText(Utilities.getString(R.string.banker_offer_active_for_x).replaceAll("\\%1\\$s", ""));
	}

	@Override
	public void setData(int position, Object data) {
	}
}
