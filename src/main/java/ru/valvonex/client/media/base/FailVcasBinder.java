/*
 * Binder whose bind always returns COMMON_FAIL whatever its arguments; BinderFactory's fail
 * factory hands it out.
 */
package ru.valvonex.client.media.base;

import java.io.IOException;

import org.json.JSONException;

public class FailVcasBinder implements IBinder {

    @Override
    public BindResult bind(String uri, String deviceId, int gmtOffset, String session) throws JSONException, IOException {
        return BindResult.COMMON_FAIL;
    }

}
