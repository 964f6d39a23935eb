/*
 * Activity entry stored by Realm, since it extends RealmObject. Callers fill it through the
 * setters, and the getters give display fallbacks: "Player" for the name, "-1" for the ids, and
 * "-" for an empty message. The public no-argument constructor is kept because Realm needs one to
 * build instances.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

import io.realm.RealmObject;

public class ActivityModel extends RealmObject {
	private String name;
	private String photo;
	private String id;
	private String playerId;
	private String message;
	private String kind;
	private long observed;

	public ActivityModel() {
	}

	public String getName() {
		return Utilities.safe(name, "Player");
	}

	public String getPhoto() {
		return Utilities.safe(photo);
	}

	public String getId() {
		return Utilities.safe(id, "-1");
	}

	public String getPlayerId() {
		return Utilities.safe(playerId, "-1");
	}

	/**
	 * Capitalises only the first character and leaves the rest as it is, so "bought a shop"
	 * becomes "Bought a shop". A message that Utilities.isEmpty reports empty shows as "-".
	 */
	public String getMessage() {
		return Utilities.isEmpty(message) ? "-" : Character.toUpperCase(message.charAt(0)) +
				message.substring(1);
	}

	public String getKind() {
		return Utilities.safe(kind);
	}

	public long getObserved() {
		return observed;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setObserved(long observed) {
		this.observed = observed;
	}
}
