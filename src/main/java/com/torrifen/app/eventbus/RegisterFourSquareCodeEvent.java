/*
 * Event carrying one code string, immutable after construction and read through getCode().
 */
package com.torrifen.app.eventbus;

public class RegisterFourSquareCodeEvent {

    private final String code;

    public RegisterFourSquareCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
