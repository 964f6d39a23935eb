package com.torrifen.app.backend.models.helpermodels;

/**
 * An icon as the venue data gives it: the image is {@code prefix + size + suffix}.
 */
public class IconItem extends BaseModel {
    private static final String SIZE = "88";

    private String prefix;
    private String suffix;

    public String getFullUrl() {
        return prefix == null ? null : prefix + SIZE + suffix;
    }
}
