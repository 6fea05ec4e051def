/*
 * Acquires Widevine playback rights for a media URI through Android's DrmManagerClient. bind first
 * asks WidevineUtils whether the device supports Widevine. It then builds a client whose listeners
 * only log, sends one rights-acquisition request and releases the client on API 16 and above. The
 * request carries the DRM server, asset URI, device id, portal and a user-data string. The DRM
 * status code is mapped to BindResult.SUCCESS or BindResult.COMMON_FAIL.
 */
package ru.valvonex.client.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.drm.DrmErrorEvent;
import android.drm.DrmEvent;
import android.drm.DrmInfoEvent;
import android.drm.DrmInfoRequest;
import android.drm.DrmManagerClient;
import android.os.Build;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.client.media.base.BindResult;
import ru.valvonex.client.media.base.IBinder;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.L;

public class WidevineBinder implements IBinder {
    private final int id;
    private final Context context;

    /**
     * Sent with every request under WVPortalKey and WVDRMServerKey.
     */
    final static String PORTAL = "YOUR_PORTAL_ID";
    final static String SERVER = "https://drm.videoservice.example/getemms/";

    public WidevineBinder(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public BindResult bind(String uri, String deviceId, int gmtOffset, String session) throws JSONException, IOException {
        L.dTag("WVM", "Binding uri ", uri);

        if (!WidevineUtils.isSupported(context)) {
            return BindResult.COMMON_FAIL;
        }

        final DrmManagerClient drmManager = createManager();
        final BindResult result = bindWidevine(uri, deviceId, session, drmManager);
        // DrmManagerClient.release() exists only from API level 16, so on older levels the call is
        // skipped to avoid a missing-method error.
        if (Build.VERSION.SDK_INT >= 16) {
            drmManager.release();
        }
        return result;
    }

    /**
     * The three listeners only log messages under the WVM tag. They have no effect on the value
     * bind returns.
     */
    private DrmManagerClient createManager() {
        DrmManagerClient drmManager = new DrmManagerClient(context);
        drmManager.setOnInfoListener(new DrmManagerClient.OnInfoListener() {
            @Override
            public void onInfo(DrmManagerClient client, DrmInfoEvent event) {
                L.dTag("WVM", "Info Message: " + event.getMessage() + " Type: " + event.getType());
            }
        });
        drmManager.setOnErrorListener(new DrmManagerClient.OnErrorListener() {

            @Override
            public void onError(DrmManagerClient client, DrmErrorEvent event) {
                L.dTag("WVM", "Error Message: " + event.getMessage() + " Type: " + event.getType());
            }
        });
        drmManager.setOnEventListener(new DrmManagerClient.OnEventListener() {

            @Override
            public void onEvent(DrmManagerClient client, DrmEvent event) {
                L.dTag("WVM", "Event Message: " + event.getMessage() + " Type: " + event.getType());
            }
        });
        return drmManager;
    }

    @TargetApi(11)
    private BindResult bindWidevine(String uri, String deviceId, String session, DrmManagerClient drmManager) {
        DrmInfoRequest request = new DrmInfoRequest(DrmInfoRequest.TYPE_RIGHTS_ACQUISITION_INFO, WidevineUtils.WIDEVINE_MIMETYPE);
        // The user data has the form session;id;version. For example, session abc, binder id 3 and
        // version 1.0 give "abc;3;1.0".
        String optData = session + ";" + id + ";" + BaseConstants.APP_INFO.getVersion();
        // the session part is kept out of the log
        L.dTag("WVM", "OptData: ", id + ";" + BaseConstants.APP_INFO.getVersion());
        request.put("WVDRMServerKey", SERVER);
        request.put("WVAssetURIKey", uri);
        request.put("WVDeviceIDKey", deviceId);
        request.put("WVPortalKey", PORTAL);
        request.put("WVCAUserDataKey", optData);

        // Only ERROR_NONE counts as success. Every other status code becomes COMMON_FAIL.
        int result = drmManager.acquireRights(request);
        return (result == DrmManagerClient.ERROR_NONE) ? BindResult.SUCCESS : BindResult.COMMON_FAIL;
    }
}
