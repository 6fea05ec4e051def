/*
 * Stand-in for com.samsung.multiscreen.Result of the Samsung Smart View SDK (a device-discovery and
 * TV-connection service that no registry serves): no device answers here, so a search finds none
 * and a connection is never made. Only the members the project calls; no canned answers.
 */
package com.samsung.multiscreen;

/** The outcome of an asynchronous call. */
public interface Result<T> {
    void onSuccess(T result);

    void onError(Error error);
}
