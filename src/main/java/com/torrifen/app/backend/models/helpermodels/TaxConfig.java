/*
 * Holds three sell tax percentages as boxed Float, so a missing one returns null rather than 0,
 * and callers must check it before unboxing.
 */
package com.torrifen.app.backend.models.helpermodels;

public class TaxConfig extends BaseModel {

    private Float instantSellPercentage;

    private Float marketplaceSellPercentage;

    private Float offerSellTaxPercentage;

    public Float getInstantSellPercentage() {
        return instantSellPercentage;
    }

    public Float getMarketplaceSellPercentage() {
        return marketplaceSellPercentage;
    }

    public Float getOfferSellTaxPercentage() {
        return offerSellTaxPercentage;
    }
}
