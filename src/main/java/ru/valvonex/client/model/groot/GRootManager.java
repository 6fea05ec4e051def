/*
 * Collects analytics events and works out the campaign attribution for an app launch before any
 * event is sent. A launch entry point calls initAppStart with a source type. Each branch stores
 * AppStartData through GRootHelper and then calls managerInitialized, which, after an optional
 * configured delay, sets the initialized flag and flushes the queued events. Until then, sendData
 * only appends to grootDataQuery.
 */
package ru.valvonex.client.model.groot;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zendevia.asyncmvp.core.Presenter;
import com.tapstream.sdk.ConversionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.utils.TapstreamUtils;
import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.utils.L;

public class GRootManager {
    public static final String TAG = "GRoot";

    /**
     * Launch source codes for initAppStart; its switch ignores any other value.
     */
    public static final int DEFAULT = 0;
    public static final int FROM_URL_SCHEMA = 1;
    public static final int FROM_PUSH = 2;
    public static final int FROM_NOTIFICATION = 3;

    private static final GRootManager instance = new GRootManager();
    /**
     * Events received before initialization, kept in arrival order and replayed by
     * afterInitialized; null entries are queued here but dropped on replay.
     */
    private ArrayList<GRootData> grootDataQuery = new ArrayList<GRootData>();
    /**
     * Only ever set to true, so a second initAppStart just overwrites the start data and flushes
     * an empty queue.
     */
    private boolean isManagerInit = false;

    private Handler handler;

    protected GRootManager() {
        handler = new Handler();
    }

    public static GRootManager instance() {
        return instance;
    }

    void sendData(GRootData data) {
        if (!isManagerInit) {
            //копим данные, пока менеджер не инициализирован
            grootDataQuery.add(data);
        } else {
            if (data != null)
                Presenter.getInst().sendModelMessage(1180, data);
        }
    }

    public void initAppStart(int type) {
        initAppStart(type, null);
    }

    /**
     * The data argument must be a Bundle for FROM_PUSH and a String for FROM_URL_SCHEMA, and is
     * unused for the other types. An unknown type does nothing, so queued events wait for a later
     * call.
     */
    public void initAppStart(int type, Object data) {
        L.dTag(TAG, "init app start. From: " + type + "; data: " + data);
        switch (type) {
            case FROM_PUSH:
                initFromPush((Bundle) data);
                break;
            case FROM_NOTIFICATION:
                initFromNotification();
                break;
            case FROM_URL_SCHEMA:
                initFromUrl((String) data);
                break;
            case DEFAULT:
                initTapstream();
                break;
            default:
                break;
        }
    }

    /**
     * A missing delivery_id or n key falls back to today's date in day.month.year form, using the
     * default locale.
     */
    private void initFromPush(Bundle data) {
        final String deliveryId;
        if (data.containsKey("delivery_id")) {
            deliveryId = data.getString("delivery_id");
        } else {
            deliveryId = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
        }
        final String notificationId;
        if (data.containsKey("n")) {
            notificationId = data.getString("n");
        } else {
            notificationId = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
        }
        AppStartData asd = new AppStartData();
        asd.setUtmCampaign(deliveryId);
        asd.setUtmSource("(push)");
        asd.setGCampaign(notificationId);
        asd.setGMedium("(push)");
        asd.setGSource("(push)");
        GRootHelper.setAppStartData(asd);
        managerInitialized();
    }

    private void initFromUrl(String referrer) {
        L.dTag(TAG, "init referrer : " + referrer);
        if (TextUtils.isEmpty(referrer)) {
            //если пришло пустое значение
            initDefault();
        } else {
            GRootHelper.setAppStartData(new AppStartData(referrer));
            managerInitialized();
        }
    }

    private void initFromNotification() {
        AppStartData asd = new AppStartData();
        asd.setUtmSource("(push)");
        asd.setUtmCampaign("continuewatch");
        asd.setUtmMedium("(push)");
        asd.setGSource("(push)");
        asd.setGCampaign("continuewatch");
        asd.setGMedium("(push)");
        GRootHelper.setAppStartData(asd);
        managerInitialized();
    }

    /**
     * Writes direct/none attribution only when GRootHelper says it is time to reset; otherwise
     * setAppStartData is not called. Initialization completes either way.
     */
    private void initDefault() {
        if (GRootHelper.isTimeToReset()) {
            L.dTag(TAG, "init default method");
            AppStartData asd = new AppStartData();
            asd.setUtmCampaign("(direct)");
            asd.setUtmSource("(direct)");
            asd.setUtmMedium("(none)");
            asd.setGCampaign("(direct)");
            asd.setGSource("(direct)");
            asd.setGMedium("(none)");
            GRootHelper.setAppStartData(asd);
        }
        managerInitialized();
    }

    /**
     * Uses the custom parameters of the last Tapstream hit only if that hit is recent. Null data,
     * bad JSON, no hit, a stale hit or missing custom_parameters all fall through to initDefault.
     */
    private void initTapstream() {
        L.dTag(TAG, "start get conversation tapstream data");
        TapstreamUtils.getConversionData(new ConversionListener() {
            @Override
            public void conversionData(String data) {
                if (data != null) {
                    L.dTag(TAG, data);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        JSONArray hits = jsonObject.optJSONArray("hits");

                        JSONObject hit = TapstreamUtils.getLastHit(hits);
                        if (hit != null) {
                            long created = hit.optLong("created");
                            // The window is 30*60*1000 = 1,800,000 ms: a hit created 10 minutes
                            // ago qualifies and one from 40 minutes ago does not. A missing
                            // created field reads as 0, which is far outside the window.
                            if (System.currentTimeMillis() - created <= 30 * 60 * 1000) {
                                JSONObject customParamsJSON = hit.optJSONObject("custom_parameters");
                                if (customParamsJSON != null) {
                                    GRootHelper.setAppStartData(new AppStartData(customParamsJSON));
                                    managerInitialized();
                                    // Returning here skips the initDefault call below, so the
                                    // Tapstream data is not overwritten.
                                    return;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        L.e(e);
                    }
                }
                initDefault();
            }
        });
    }

    /**
     * A positive grootInitDelay posts the flush through the handler after that many milliseconds;
     * zero or a negative value flushes at once.
     */
    private void managerInitialized() {
        //при заданной задержке отправка накопленных данных откладывается
        if (BaseBuildConfiguration.grootInitDelay > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    afterInitialized();
                }
            }, BaseBuildConfiguration.grootInitDelay);
        } else {
            afterInitialized();
        }
    }

    private void afterInitialized() {
        L.dTag(TAG, "manager initialized; data size " + grootDataQuery.size());
        // The flag is set before the loop so that sendData forwards each item. Otherwise it would
        // append to the list being iterated, and the loop would throw
        // ConcurrentModificationException.
        isManagerInit = true;

        if (grootDataQuery.size() > 0) {
            for (GRootData data : grootDataQuery) {
                sendData(data);
            }
            grootDataQuery.clear();
        }
    }

}
