/*
 * Splash page whose content is the layout returned by contentId. It creates no presenter and does
 * no setup after its views exist.
 */
package com.torrifen.app.customviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.torrifen.app.R;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.presenters.BasePresenter;

public class SplashScreenView extends BaseView {

	public SplashScreenView(Activity context) {
		super(context);
	}

	public SplashScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SplashScreenView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int contentId() {
		return R.layout.first_page_view;
	}

	@Override
	protected void afterViews() {}

	@Override
	protected BasePresenter onPresenterCreate() {
		return null;
	}
}
