/*
 * Splash page that shows one image and one text resource. The constructors only create an empty
 * layout; init then inflates the page, binds it, sets the text in a bold font, sets the image, and
 * returns this view for direct use.
 */
package com.torrifen.app.customviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.AppController;
import com.torrifen.app.R;

public class SplashScreenIntermediateView extends RelativeLayout {

	public SplashScreenIntermediateView(Activity context) {
		super(context);
	}

	public SplashScreenIntermediateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SplashScreenIntermediateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Each call inflates the layout again into this view, so init is meant to run once per
	 * instance.
	 */
	public View init(@DrawableRes final int imageId, @StringRes final int text) {
		inflate(getContext(), R.layout.second_page_view, this);
		ButterKnife.inject(this);

		View textField = this.findViewById(R.id.text);
		// instanceof is also false for null, so a missing or differently typed view is skipped
		// instead of causing a failure.
		if (textField instanceof TextView) {
			 TextView textTV = (TextView) textField;
			textTV.setText(text);
			AppController.FONT.Lovelo.init(textTV, Typeface.BOLD);
		}

		View imageField = this.findViewById(R.id.image);
		if (imageField instanceof ImageView) {
			ImageView image = (ImageView) imageField;
			image.setImageResource(imageId);
		}
		return this;
	}
}
