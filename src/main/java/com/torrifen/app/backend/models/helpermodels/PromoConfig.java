package com.torrifen.app.backend.models.helpermodels;

public class PromoConfig {
    private String imageUrl;
    private String startDate;
    private String endDate;
    private boolean showOnce;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isShowOnce() {
        return showOnce;
    }
}
