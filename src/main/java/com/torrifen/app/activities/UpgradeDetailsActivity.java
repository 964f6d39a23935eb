/*
 * Shows the details of one upgrade that arrives in the intent as a Serializable under "UPGRADE",
 * passing it to the details view once BaseActivity's onCreate has run.
 */
package com.torrifen.app.activities;

import android.os.Bundle;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.mainviews.UpgradeDetailsView;

import java.io.Serializable;

public class UpgradeDetailsActivity extends BaseActivity {

	@InjectView(R.id.content_view)
	UpgradeDetailsView view;

	@Override
	protected int layout() {
		return R.layout.activity_upgrade_details;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		forwardBundleDataToView();
	}

	private void forwardBundleDataToView() {
		Serializable model = getIntent().getSerializableExtra("UPGRADE");
		// The instanceof test also rejects null, so a missing or wrongly typed extra leaves the
		// view without data instead of throwing.
		if (model instanceof UpgradeItem) {
			view.setData((UpgradeItem) model);
		}
	}

	@Override
	protected String getFeedbackName() {
		return "UpgradeDetails";
	}
}
