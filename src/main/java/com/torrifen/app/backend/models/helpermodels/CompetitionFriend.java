/*
 * Pairs a Friend with a public onLandlord flag, both set directly.
 */
package com.torrifen.app.backend.models.helpermodels;

public class CompetitionFriend {
    public Friend friend;
    public boolean onLandlord;
}
