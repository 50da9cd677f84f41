/*
 * Immutable event holding one string; getInstance returns a new object on each call, and FINISH is
 * one predefined message.
 */
package com.zaltevo.supplier.comments;

public class MessageEvent {
    public final String message;

    public static final String FINISH = "finish";

    private MessageEvent(String message) {
        this.message = message;
    }

    public static MessageEvent getInstance(String message) {
        return new MessageEvent(message);
    }
}
