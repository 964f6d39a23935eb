/*
 * Hosts a map view of the MapType passed in the "mapType" extra, titled from the "title" extra.
 * The map is added to the content frame only once fine-location access is available. Before
 * Android M that is straight away; otherwise it happens when the permission check passes or after
 * a granted result in onRequestPermissionsResult. A refresh menu item posts MapEvent.Refresh on
 * EventBus.
 */
package com.torrifen.app.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.torrifen.app.PermissionsHelper;
import com.torrifen.app.R;
import com.torrifen.app.eventbus.MapEvent;
import com.torrifen.app.mainviews.map.MapType;
import com.torrifen.app.mainviews.map.MapView;

import de.greenrobot.event.EventBus;

public class MapActivity extends BaseActivity
{

	private MapType mapType;
	@InjectView(R.id.content) FrameLayout content;

	@Override public int layout()
	{
		return R.layout.activity_map;
	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		setTitle(toolbarTitle());
		// mapType must be read before loadMap, which may run right here or later from the
		// permission callback.
		mapType = (MapType) bundle.get("mapType");

		// Below API 23 the permission is granted at install, so the check is skipped.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
				PermissionsHelper.checkAndAskForPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			loadMap();
		}
	}

	private void loadMap() {
		// The whole launching intent is handed to MapView along with the type.
		MapView mapView = new MapView(this, mapType, getIntent());
		content.addView(mapView);
	}

	@Override public boolean onCreateOptionsMenu(Menu menu)
	{
		// The menu is the bank screen's, and its refresh item is reused here.
		getMenuInflater().inflate(R.menu.menu_bank, menu);

		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		if (menuItem.getItemId() == R.id.bank_refresh)
		{
			EventBus.getDefault().post(new MapEvent.Refresh());
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override protected String toolbarTitle()
	{
		return getIntent().getStringExtra("title");
	}

	@Override protected String getFeedbackName()
	{
		return "Map";
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case PermissionsHelper.PERMISSION_REQUEST_ACCESS_FINE_LOCATION:
				if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					loadMap();
				} else {
					AlertDialogActivity.showInformDialog(
							this,
							getString(R.string.alert_title_ooops),
							getString(R.string.alert_message_permission_location)
					);
				}
				break;
		}
	}
}
