/*
 * Stand-in for com.thirdegg.chromecast.api.v2.Request (see ChromeCasts): a message sent to an app
 * on the device, numbered by the sender.
 */
package com.thirdegg.chromecast.api.v2;

public interface Request {
    void setRequestId(Long requestId);

    Long getRequestId();
}
