package com.torrifen.app.backend.models;

public class BaseResponse<T> {

    private T response;

    public T getResponse() {
        return response;
    }
}
