/*
 * Holds the body of a failed login reply as plain get/set fields with no logic. Its field names
 * match the private fields of java.lang.Throwable, and both lists are wildcard-typed, so their
 * elements stay untyped objects.
 */
package com.zaltevo.supplier.login.bean;

import java.util.List;

public class LoginFailedRes {
    /**
     * Typed as Object, so any structure bound here has to be cast by whoever reads it.
     */
    private Object additionalInformation;
    private String detailMessage;
    private List<?> stackTrace;
    private List<?> suppressedExceptions;

    public Object getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(Object additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public List<?> getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(List<?> stackTrace) {
        this.stackTrace = stackTrace;
    }

    public List<?> getSuppressedExceptions() {
        return suppressedExceptions;
    }

    public void setSuppressedExceptions(List<?> suppressedExceptions) {
        this.suppressedExceptions = suppressedExceptions;
    }
}
