/*
 * Acquires Widevine rights for a .wvm stream through the Android DrmManagerClient and blocks until
 * the framework reports the outcome or five seconds pass. initDrm first checks that the client
 * supports the type. It then installs info and error listeners that record the result in volatile
 * fields and release a one-count latch. Next it sends the request built by acquireRights and waits
 * on the latch. Each call clears and reuses the instance's result fields, so overlapping calls on
 * one instance would share them. The two SparseArrays only turn event codes into names for
 * logging.
 */
package ru.valvonex.player.adapter.drm;

import android.content.Context;
import android.drm.DrmErrorEvent;
import android.drm.DrmInfoEvent;
import android.drm.DrmInfoRequest;
import android.drm.DrmManagerClient;
import android.util.Log;
import android.util.SparseArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.valvonex.player.error.CommonDrmError;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.error.WidevineDrmError;
import ru.valvonex.tools.UrlReplacer;
import ru.valvonex.utils.WidevineUtils;

public class WidevineDrmInitializer implements DrmInitializer {
    /**
     * Maps event type codes to names for log output only; codes that are not listed log as
     * (UNKNOWN).
     */
    public static final SparseArray INFO_EVENT_TYPE_NAMES = new SparseArray<String>() {{
        put(DrmInfoEvent.TYPE_ACCOUNT_ALREADY_REGISTERED, "TYPE_ACCOUNT_ALREADY_REGISTERED");
        put(DrmInfoEvent.TYPE_ALREADY_REGISTERED_BY_ANOTHER_ACCOUNT, "TYPE_ALREADY_REGISTERED_BY_ANOTHER_ACCOUNT");
        put(DrmInfoEvent.TYPE_REMOVE_RIGHTS, "TYPE_REMOVE_RIGHTS");
        put(DrmInfoEvent.TYPE_RIGHTS_INSTALLED, "TYPE_RIGHTS_INSTALLED");
        put(DrmInfoEvent.TYPE_WAIT_FOR_RIGHTS, "TYPE_WAIT_FOR_RIGHTS");
    }};

    public static final SparseArray ERROR_EVENT_TYPE_NAMES = new SparseArray<String>() {{
        put(DrmErrorEvent.TYPE_ACQUIRE_DRM_INFO_FAILED, "TYPE_ACQUIRE_DRM_INFO_FAILED");
        put(DrmErrorEvent.TYPE_NO_INTERNET_CONNECTION, "TYPE_NO_INTERNET_CONNECTION");
        put(DrmErrorEvent.TYPE_NOT_SUPPORTED, "TYPE_NOT_SUPPORTED");
        put(DrmErrorEvent.TYPE_OUT_OF_MEMORY, "TYPE_OUT_OF_MEMORY");
        put(DrmErrorEvent.TYPE_PROCESS_DRM_INFO_FAILED, "TYPE_PROCESS_DRM_INFO_FAILED");
        put(DrmErrorEvent.TYPE_REMOVE_ALL_RIGHTS_FAILED, "TYPE_REMOVE_ALL_RIGHTS_FAILED");
        put(DrmErrorEvent.TYPE_RIGHTS_NOT_INSTALLED, "TYPE_RIGHTS_NOT_INSTALLED");
        put(DrmErrorEvent.TYPE_RIGHTS_RENEWAL_NOT_ALLOWED, "TYPE_RIGHTS_RENEWAL_NOT_ALLOWED");
    }};

    public final Context mContext;
    public final int mAppVersion;
    public final int mContentId;
    public final String mSession;
    public final String mDeviceId;

    /**
     * Written by the DRM listeners and read by initDrm after the latch wait, hence volatile.
     */
    public volatile boolean mIsSuccessful;
    public volatile int mErrorType;

    /**
     * @param context    - необходим для получения экземпляра DrmManagerClient
     * @param appVersion - версия приложения
     * @param contentId  - Identifier of content
     * @param session    - Session cookies, optional
     * @param deviceId   - Device ID or uUID or null, optional
     */
    public WidevineDrmInitializer(Context context, int appVersion, int contentId, String session, String deviceId) {
        mContext = context;
        mAppVersion = appVersion;
        mContentId = contentId;
        mSession = session;
        mDeviceId = deviceId;
    }

    @Override
    public PlayerError initDrm(String url) {
        Log.d("WVM", "Initing drm for " + url);
        DrmManagerClient drmManagerClient = WidevineUtils.getDrmManagerClient(mContext);
        // If no client handles the wvm type, the method returns before any listener is installed
        // or any request is sent.
        if (drmManagerClient == null
                || !drmManagerClient.canHandle(".wvm", "video/wvm")) {
            return CommonDrmError.NOT_SUPPORTED;
        }

        // Cleared on each call so an earlier call's result is not reported; mErrorType 0 means no
        // error event arrived.
        mIsSuccessful = false;
        mErrorType = 0;

        // Released by the first rights-installed event or error event, whichever comes first.
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        drmManagerClient.setOnInfoListener(new DrmManagerClient.OnInfoListener() {
            @Override
            public void onInfo(DrmManagerClient client, DrmInfoEvent event) {
                final int type = event.getType();
                String typeStr = (String) INFO_EVENT_TYPE_NAMES.get(type);
                Log.i("WVM", "onInfo -> " + (typeStr == null ? "(UNKNOWN)" : typeStr) + ", " + event.getMessage());
                // Other info events are only logged, and the wait goes on.
                if (type == DrmInfoEvent.TYPE_RIGHTS_INSTALLED) {
                    mIsSuccessful = true;
                    countDownLatch.countDown();
                }
            }
        });

        drmManagerClient.setOnErrorListener(new DrmManagerClient.OnErrorListener() {
            @Override
            public void onError(DrmManagerClient client, DrmErrorEvent event) {
                final int errorType = event.getType();
                String errorTypeStr = (String) ERROR_EVENT_TYPE_NAMES.get(errorType);
                Log.e("WVM", "onError -> " + (errorTypeStr == null ? "(UNKNOWN)" : errorTypeStr) + ", " + event.getMessage());
                mErrorType = errorType;
                countDownLatch.countDown();
            }
        });

        try {
            int status = acquireRights(drmManagerClient, mAppVersion, mContentId, url, mDeviceId, mSession);
            // A synchronous failure status returns at once, without waiting for events.
            if (status != DrmManagerClient.ERROR_NONE) {
                return new WidevineDrmError(CommonDrmError.TYPE_INIT_FAILED, status);
            }

            try {
                // The await result is not checked: after five seconds without events both flags
                // are still clear, and the method returns CommonDrmError.UNKNOWN.
                countDownLatch.await(5000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // On interrupt, a success already recorded still counts; otherwise the result is
                // PlayerError.TIMEOUT.
                return mIsSuccessful ? null : PlayerError.TIMEOUT;
            }

            // Success takes precedence over an error type; an error event yields its code wrapped
            // in WidevineDrmError.
            return mIsSuccessful ? null : mErrorType != 0 ? new WidevineDrmError(WidevineDrmError.TYPE_RIGHTS_INSTALL_FAILED, mErrorType) : CommonDrmError.UNKNOWN;
        } finally {
            // Runs on every exit path, so the client keeps no listener that refers to this call's
            // latch.
            drmManagerClient.setOnInfoListener(null);
            drmManagerClient.setOnErrorListener(null);
        }
    }

    /**
     * Запрос на установку лицензии
     *
     * @param drmManagerClient - экземпляр класса DrmManagerClient
     * @param applicationVersion - версия приложения
     * @param assetId - ID фильма
     * @param assetUrl - URL файла с фильмом
     * @param deviceId - Device ID или uUID. Если не используется, то просто null
     * @param sessionCookie - сессионная кука
     *
     * @return статус лицензии
     */
    public static int acquireRights(DrmManagerClient drmManagerClient, int applicationVersion, int assetId, String assetUrl, String deviceId, String sessionCookie) {
        final String CA_PORTAL = "YOUR_PORTAL_ID";
        final String DRM_SERVER_URL = "https://license.example/getemms/";

        // User data joins session, asset ID and app version with semicolons: session abc, asset 42
        // and version 7 give abc;42;7, and a null session becomes the text null.
        final String CA_USER_DATA = sessionCookie + ";" + assetId + ";" + applicationVersion;
        Log.d("WVM", "OptData: " + CA_USER_DATA);

        final DrmInfoRequest request = new DrmInfoRequest(DrmInfoRequest.TYPE_RIGHTS_ACQUISITION_INFO, "video/wvm");
        request.put("WVDRMServerKey", UrlReplacer.applyUrlReplacement(DRM_SERVER_URL));
        request.put("WVPortalKey", CA_PORTAL);
        request.put("WVAssetURIKey", assetUrl);
        request.put("WVDeviceIDKey", deviceId);
        request.put("WVCAUserDataKey", CA_USER_DATA);

        // initDrm treats any status other than ERROR_NONE as an immediate failure; otherwise it
        // waits for the listener events.
        return drmManagerClient.acquireRights(request);
    }
}
