/*
 * Binds a stream URI for a device and session, returning a BindResult.
 */
package ru.valvonex.client.media.base;

import java.io.IOException;

import org.json.JSONException;

public interface IBinder {

    public BindResult bind(String uri, String deviceId, int gmtOffset, String session) throws JSONException, IOException;

}
