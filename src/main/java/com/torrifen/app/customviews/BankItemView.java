/*
 * Shows one bank price offer as a row, with the store price on the buy button label, the reward
 * amount beside it, and the numeric price and list position attached to the buy button. The
 * constructor resolves a currency symbol once for the device locale, and setData fills the views
 * each time a row is bound. Clicks go only to the buy button, not to the whole row.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

import java.util.Currency;
import java.util.Locale;

public class BankItemView extends BaseItemView<BankPrice> {

	@InjectView(R.id.button_number_label)
	TextView buyButtonLabel;

	@InjectView(R.id.button_number)
	View buyButton;

	@InjectView(R.id.bank_item_reward)
	TextView reward;

	private final String symbol;

	public BankItemView(Context context) {
		super(context);
		String currencySymbol = "";
		try {
			Locale locale = Utilities.getLocale();
			// A few country codes are replaced before the lookup; for example, a locale with
			// country "UK" is rebuilt with the same language and country "GB".
			if (locale.getCountry().equals("UK")) {
				locale = new Locale(locale.getLanguage(), "GB");
			} else if (locale.getCountry().equals("EN")) {
				locale = new Locale(locale.getLanguage(), "US");
			} else if (locale.getCountry().equals("ru")) {
				locale = new Locale(locale.getLanguage(), "RU");
			}
			currencySymbol=Currency.getInstance(locale).getSymbol();
		} catch (Exception ex) {
			// no currency for this locale; the symbol stays empty
		}
		finally {
			// Assigning in finally sets the final field on both the success path and the exception
			// path.
			symbol = currencySymbol;
		}


	}

	@Override
	protected int contentView() {
		return R.layout.bank_item;
	}

	@Override
	public void setData(int position, BankPrice bankPrice) {
		// The price is cast to long before formatting and is used as the button's content
		// description, so any fractional part is dropped.
		String number = Utilities.getStringNumber((long) bankPrice.getPrice());
		buyButton.setContentDescription(number);

		buyButtonLabel.setText(bankPrice.getGooglePrice());
		reward.setText(bankPrice.getRewardStrWithCommas());
		// The position is tagged on the buy button so a click listener attached through
		// setOnClickListener can tell which row was tapped.
		buyButton.setTag(R.string.position_tag, position);

	}

	@Override
	public void setOnClickListener(OnClickListener onClickListener) {
		buyButton.setOnClickListener(onClickListener);
	}
}
