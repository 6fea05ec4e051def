/*
 * Stand-in for com.samsung.multiscreen.Error of the Samsung Smart View SDK (a device-discovery and
 * TV-connection service that no registry serves): no device answers here, so a search finds none
 * and a connection is never made. Only the members the project calls; no canned answers.
 */
package com.samsung.multiscreen;

/** An error that a call reports. */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error{" + message + "}";
    }
}
