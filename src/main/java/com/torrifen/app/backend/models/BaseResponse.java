package com.torrifen.app.backend.models;

import com.torrifen.app.backend.models.helpermodels.Meta;

public class BaseResponse<T> {

    private Meta meta;

    private T response;

    public T getResponse() {
        return response;
    }
}
