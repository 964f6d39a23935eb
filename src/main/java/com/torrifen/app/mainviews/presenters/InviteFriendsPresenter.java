/*
 * Builds the invite screen: it narrows the device's installed apps to a fixed set of package
 * names, loads the sharing text and reward from the server config, and sends a plain-text share
 * aimed at one chosen package. The socialSharing field links the steps. getConfig fills it on
 * success, and shareText reads it. A share made before the config arrives sends an empty subject
 * and text.
 */
package com.torrifen.app.mainviews.presenters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.Config;
import com.torrifen.app.backend.models.helpermodels.SocialSharing;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.InviteFriendsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Presenter for Invite fragment
 */
public class InviteFriendsPresenter extends BasePresenter<InviteFriendsView> {

	//region Fields
	private       SocialSharing     socialSharing;
	/**
	 * Fixed list of package names allowed as share targets. Arrays.asList gives a fixed-size list,
	 * and contains() scans it linearly on each check.
	 */
	private final List<String>      applications = Arrays.asList(
			"com.facebook.katana", "com.google.android.talk", "com.snapchat.android",
			"com.facebook.orca", "com.skype.raider", "com.viber.voip", "com.whatsapp",
			"com.google.android.apps.plus", "com.google.android.gm", "com.twitter.android", "com.facebook.android");
	//endregion

	//region Ctor
	public InviteFriendsPresenter(final InviteFriendsView view) {
		super(view);
	}
	//endregion

	//region Public API

	/**
	 * Loads installed application and displays their in a view
	 *
	 * @return list of apps that are installed on the device
	 */
	public List<ApplicationInfo> loadInstalledApplications() {
		// Comes from the protected query below, so a subclass can supply its own list.
		List<ApplicationInfo> applicationInfoList = queryInstalledApplications();
		List<ApplicationInfo> installedApplications = new ArrayList<>();

		for (ApplicationInfo info : applicationInfoList) {
			String packageName = info.packageName;
			// Keeps the order the package manager returned, not the order of the names list.
			if (applications.contains(packageName)) {
				installedApplications.add(info);
			}
		}
		// The view gets the filtered list even when it is empty.
		view.displayInstalledApps(installedApplications);
		return installedApplications;
	}

	/**
	 * @return installed apps in the device
	 */
	protected List<ApplicationInfo> queryInstalledApplications() {
		PackageManager packageManager = view.getContext()
		                                    .getPackageManager();
		// GET_META_DATA asks the package manager to include each app's meta-data bundle in the
		// returned ApplicationInfo.
		return packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
	}

	/**
	 * Shares text to the selected application
	 *
	 * @param packageName to match app from share intent
	 * @return true if sharing if allowed
	 */
	public boolean shareText(String packageName) {
		// Logged before the detach check, so refused shares are recorded too.
		analytics.action("codeShare", packageName);
		if (!isDetached()) {
			try {
				// Any exception in this block is only printed, and the method still returns true.
				// This includes a failed cast or no activity accepting the intent.
				Activity activity = (Activity) view.getContext();
				Intent sendIntent = new Intent();

				// Limits the send intent to the one chosen app instead of showing a chooser.
				sendIntent.setPackage(packageName);
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");

				String textContent = "";
				String subject = "";
				// Null until a getConfig call succeeds with sharing data. In that case the subject
				// and text stay as empty strings.
				if (socialSharing != null) {
					Long reward = socialSharing.getReward();
					// A null reward becomes an empty string; a reward of 500 becomes "500".
					String rewardStr = (reward == null) ? "" : String.valueOf(reward);
					String playerId = AppPreferences.getString(PrefsKeys.PLAYER_ID);
					// The URL template is filled with the stored player ID. The text template is
					// then filled with the reward string and that URL.
					String gameUrl = Utilities.getString(socialSharing.getUrl(), playerId);
					textContent = Utilities.getString(socialSharing.getTextDefault(), rewardStr, gameUrl);
					subject = socialSharing.getSubjectDefault();
				}

				sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				sendIntent.putExtra(Intent.EXTRA_TEXT, textContent);
				activity.startActivity(sendIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// A detached presenter sends nothing and returns false.
			return false;
		}
		return true;
	}

	/**
	 * Gets a config from the configApi and sets it to a view
	 */
	public void getConfig() {
		// Both callbacks below hide the progress bar again.
		view.showProgressBar();
		configApi.getConfig(new Callback<BaseResponse<Config>>() {
			@Override
			public void success(final BaseResponse<Config> baseResponseData, final Response response) {
				Config config = baseResponseData.getResponse();
				if (config != null) {
					SocialSharing socialSharing = config.getSocialSharing();
					if (socialSharing != null) {
						// Replaced only when the response carries sharing data, so a later
						// response without it keeps the earlier value.
						InviteFriendsPresenter.this.socialSharing = socialSharing;
						Long reward = socialSharing.getReward();
						String textContent = (reward == null) ? "" : String.valueOf(reward);
						// The view receives only the reward as text, e.g. "500", or "" when the
						// reward is null.
						view.setData(textContent);
					}
				}
				view.hideProgressBar();
			}

			@Override
			public void failure(final RetrofitError error) {
				// Failure leaves any earlier sharing data in place.
				view.hideProgressBar();
			}
		});
	}
	//endregion
}
