/*
 * Competition entry with a name, a message and a ranking list.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

import java.util.ArrayList;
import java.util.List;

public class CompetitionModel extends BaseModel {

	private String name;

	private String message;

	private List<RankingItem> ranking;

	public CompetitionModel() {
	}

	public String getName() {
		return Utilities.safe(name);
	}

	public String getMessage() {
		return Utilities.safe(message);
	}

	/**
	 * A null ranking yields a new empty list on each call that is not stored, so changes to it are
	 * not kept.
	 */
	public List<RankingItem> getRanking() {
		return ranking != null ? ranking : new ArrayList<>();
	}
}
