/*
 * Holds fixed text constants and a feature-type enum used to label tracking events, and has its
 * dependencies injected from the application graph when constructed.
 */
package com.torrifen.app.managers;

import com.torrifen.app.AppController;

public class HoneytracksManager {

	private static final String space = "Android";
	private static final String playerIp = "%%CLIENT_IP%%";
	public static final String VideoWatchedFeatureText = "Watched Video ";
	public static final String BuyPropertyFeatureText = "Buy Property";
	public static final String TutorialProgressFeatureText = "Progress";
	public static final String IntroFeatureText = "Intro ";
	public static final String MapsFeatureText = "Maps ";
	public static final String TutorialSkippedFeatureText = "Skipped";
	public static final String TutorialFinishedFeatureText = "Finished";

	private static final String notRegisteredPlayer = "__NOT_REGISTERED__";

	private boolean initWithPlayerId = false;

	public HoneytracksManager() {
		// Injection runs in the constructor, so the application graph must exist before an
		// instance is created.
		AppController.getInstance().graph().inject(this);
	}

	private void checkHoneyTracking() {
	}

	/**
	 * Each constant carries the text returned by getValue; for example TUTORIAL gives "Tutorial".
	 */
	public enum FeatureTypes {

		SCREENS("Screens"),
		ACTIONS("Actions"),
		TUTORIAL("Tutorial");

		private final String value;

		FeatureTypes(String text) {
			this.value = text;
		}

		public String getValue() {
			return value;
		}
	}


}
