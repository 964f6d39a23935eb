/*
 * A clickable card-style button with no presenter. The constructor reads an optional color, icon
 * and company name from XML attributes, applies them to the injected card, image and company
 * label, then sets fonts on both labels.
 */
package com.torrifen.app.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;

public class ConnectButtonView extends BaseView {
	@InjectView(R.id.card)
	CardView card;
	@InjectView(R.id.image)
	ImageView image;
	@InjectView(R.id.connectText)
	TextView connect;
	@InjectView(R.id.companyText)
	TextView company;

	@Override
	protected BasePresenter onPresenterCreate() {
		return null;
	}

	public ConnectButtonView(Activity activity) {
		this(activity, null);
	}

	public ConnectButtonView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * card, image and company are used right after super, which relies on the base constructor
	 * having bound them.
	 */
	public ConnectButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setClickable(true);
		if (attrs != null) {
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ConnectButtonView, 0, 0);

			try {
				// Without a connectColor attribute the card falls back to the opaque ARGB color
				// 0xff00ff00.
				int color = a.getColor(R.styleable.ConnectButtonView_connectColor, 0xff00ff00);
				Drawable drawable = a.getDrawable(R.styleable.ConnectButtonView_connectIcon);
				String companyName = a.getString(R.styleable.ConnectButtonView_connectCompany);
				card.setCardBackgroundColor(color);
				// A missing icon attribute leaves whatever image the layout sets.
				if (drawable != null) {
					image.setImageDrawable(drawable);
				}
				company.setText(companyName);
			} finally {
				// Recycling in finally returns the TypedArray even if applying a value throws.
				a.recycle();
			}
		}

		AppController.FONT.MontserraBold.init(company, 0);
		AppController.FONT.MontserraRegular.init(connect, 0);

		invalidate();
		requestLayout();
	}

	@Override
	protected int contentId() {
		return R.layout.connect_button;
	}

	@Override
	protected void afterViews() {
		super.afterViews();
	}


}
