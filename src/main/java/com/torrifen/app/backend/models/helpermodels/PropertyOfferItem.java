package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.Utilities;

/**
 * Property offer model resource
 * Properties available:
 * <ul>
 * <li>isFromFriend - the offer comes from a friend</li>;
 * <li>timestamp - timestamp of the offer</li>;
 * <li>venueId - venue id of the asset</li>;
 * <li>buyerId - player id of the buyer</li>;
 * <li>sellerId - player id of the seller</li>;
 * <li>assetId - asset id related to the offer</li>;
 * <li>amount - proposed offer amount</li>;
 * <li>buyerName - buyer’s name</li>;
 * <li>share - proposed offer’s share</li>;
 * <li>buyerPhoto - buyer’s photo</li>;
 * <li>propertyItem - {@link PropertyItem}</li>;
 * </ul>
 */

public class PropertyOfferItem extends BaseModel {

    /**
     * Offer data. Only propertyItem has a setter; all other fields are read-only here, and the
     * string getters go through Utilities.safe.
     */
    private boolean isFromFriend;
    private String venueId;
    private String buyerId;
    private String sellerId;
    private long timestamp;
    private String assetId;
    private String buyerName;
    private long amount;
    private long share;
    private PropertyItem propertyItem;
    private String buyerPhoto;

    public PropertyItem getPropertyItem() {
        // A null item, including one set via setPropertyItem(null), yields a fresh PropertyItem
        // per call that is not stored.
        return propertyItem != null ? propertyItem : new PropertyItem();
    }

    public String getBuyerPhoto() {
        return Utilities.safe(buyerPhoto);
    }

    public String getVenueId() {
        return Utilities.safe(venueId);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAssetId() {
        return Utilities.safe(assetId);
    }

    public String getBuyerId() {
        return Utilities.safe(buyerId);
    }

    public String getBuyerName() {
        return Utilities.safe(buyerName);
    }

    public long getAmount() {
        return amount;
    }

    public String getSellerId() {
        return Utilities.safe(sellerId);
    }

    public long getShare() {
        return share;
    }

    public void setPropertyItem(PropertyItem propertyItem) {
        this.propertyItem = propertyItem;
    }

    public boolean isFromFriend() {
        // Reads false when unset.
        return isFromFriend;
    }

}
