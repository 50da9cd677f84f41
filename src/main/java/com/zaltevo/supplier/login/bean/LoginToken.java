/*
 * Holds the token string from the login reply; no expiry or token type is kept.
 */
package com.zaltevo.supplier.login.bean;

/**
 * /oauth/token的应答, value为token
 */
public class LoginToken {
    private String value;

    public LoginToken() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
