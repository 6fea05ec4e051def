/*
 * Binds HLS VCAS playback by requesting a VCAS binding for the device id, GMT offset and session;
 * the uri is only logged and is not sent with the request.
 */
package ru.valvonex.client.media;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.client.media.base.BindResult;
import ru.valvonex.client.media.base.IBinder;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.utils.L;

public class HlsVcasBinder implements IBinder {

	@Override
	public BindResult bind(String uri, String deviceId, int gmtOffset,
			String session) throws JSONException, IOException {
		L.dTag("HLS-VCAS", "Binding uri ", uri);
		return Requester.vcasBind(deviceId, gmtOffset, session);
	}

}
