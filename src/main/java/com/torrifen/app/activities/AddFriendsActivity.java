/*
 * Add-friends screen where every exit path simply finishes the activity, so the caller can react
 * in onActivityResult.
 */
package com.torrifen.app.activities;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.misc.Routing;

public class AddFriendsActivity extends BaseActivity {
	/**
	 * This request code goes with startActivityForResult so that the starting activity can
	 * recognise this screen's result when it returns.
	 */
	public static final int REFRESH_REQUEST_CODE = 1;

	@InjectView(R.id.toolbar)
	Toolbar toolbar;
	@InjectView(R.id.toolbar_title)
	TextView toolbarTitle;

	@Override
	public int layout() {
		return R.layout.activity_add_friends;
	}

	public static void startActivity(Activity activity) {
		activity.startActivityForResult(Routing.startAddFriendsActivity(activity), REFRESH_REQUEST_CODE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		// Every menu item, including the toolbar's up button, closes the screen. The base handler
		// still runs after finish.
		finish();

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected String getFeedbackName() {
		// The base activity's onResume reports this name to the feedback service.
		return "AddFriends";
	}
}
