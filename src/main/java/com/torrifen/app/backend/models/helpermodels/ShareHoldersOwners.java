/*
 * Lists a venue's owners, each with an id, name, photo and share count. When Utilities.isEmpty
 * reports a string empty, its getter replaces it with " - " and writes that back to the field.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

import java.util.ArrayList;
import java.util.List;

public class ShareHoldersOwners {
    private String fsVenueId;
    private List<ShareHolderUser> owners;

    public String getFsVenueId() {
        return Utilities.isEmpty(fsVenueId) ? (fsVenueId = " - ") : fsVenueId;
    }

    /**
     * Stores a new empty list when none is set, so later calls return that same list instead of a
     * fresh one.
     */
    public List<ShareHolderUser> getOwners() {
        return owners == null ? (owners = new ArrayList<>()) : owners;
    }

    public class ShareHolderUser {
        String playerId, name, photo;
        long shares;

        public String getPlayerId() {
            return Utilities.isEmpty(playerId) ? (playerId = " - ") : playerId;
        }

        public String getName() {
            return Utilities.isEmpty(name) ? (name = " - ") : name;
        }

        public String getPhoto() {
            return Utilities.isEmpty(photo) ? (photo = " - ") : photo;
        }

        public long getShares() {
            return shares;
        }
    }
}
