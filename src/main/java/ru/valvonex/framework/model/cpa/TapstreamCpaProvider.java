/*
 * Connects the CPA provider contract to the Tapstream SDK. init creates the SDK instance, and
 * install referrer broadcasts are forwarded to the SDK's receiver. Conversion data fetched
 * asynchronously from the SDK is parsed into either a referer object or a deeplink result. Both
 * read paths walk the conversion JSON the same way: the newest entry of "events" supplies the
 * session id, which is kept in memory and mirrored into preferences, and the newest non-expired
 * entry of "hits" supplies the custom parameters. The stored session id is exposed through
 * getTapstreamSessionId.
 */
package ru.valvonex.framework.model.cpa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.tapstream.sdk.Config;
import com.tapstream.sdk.ConversionListener;
import com.tapstream.sdk.ReferrerReceiver;
import com.tapstream.sdk.Tapstream;

import junit.framework.Assert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.PreferencesManager;
import ru.valvonex.framework.model.value.Nullable;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.Jsoner;
import ru.valvonex.framework.utils.L;

class TapstreamCpaProvider extends BaseCpaProvider {

    private static final String TAG = "TAPSTREAM";
    private static final String KEY_EVENTS = "events",
            KEY_HITS = "hits",
            KEY_CREATED = "created",
            KEY_CUSTOM_PARAMETERS = "custom_parameters",
            KEY_SESSION_ID = "session_id";

    // session id берем из последнего события, которое пришло с сервера
    private static final String PREF_SESSION_ID = "pref_tapstream_session_id";
    /**
     * Loaded from preferences when the provider object is created, so the last known session id
     * survives restarts; PreferencesManager must already be usable at that moment.
     */
    private String mSessionId = PreferencesManager.getInst().get(PREF_SESSION_ID, null);

    @Override
    public void init(Application app, String packageName) {
        super.init(app, packageName);

        // Registers the SDK singleton with account credentials and a default Config; the
        // Tapstream.getInstance calls in getDeeplinkInner and getRefererInner rely on this having
        // run first.
        Tapstream.create(app, "YOUR_TAPSTREAM_ACCOUNT", "YOUR_TAPSTREAM_SECRET", new Config());
    }

    @Override
    public void onStart(Activity activity, VersionInfo versionInfo) {
    }

    @Override
    public void onStart(Uri uri, VersionInfo versionInfo) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A fresh Tapstream ReferrerReceiver is created for each broadcast and handed the same
        // context and intent, so the SDK processes the install referrer itself.
        final ReferrerReceiver receiver = new ReferrerReceiver();
        receiver.onReceive(context, intent);
    }

    @Override
    public long getMillisToWait() {
        // Reports no waiting time for this provider.
        return 0;
    }

    @Override
    public void setUser(User user) {
    }

    /**
     * Refreshes the session id from the newest event, then checks the newest hit. When that hit is
     * not expired and carries a custom_parameters object, it returns a pair of
     * normalizeDeeplink(null) and false. Null data, missing arrays, an expired hit, missing
     * parameters or a JSONException all end in a pair of two nulls.
     */
    @NonNull
    @Override
    public Pair<String, Boolean> readDeeplink(VersionInfo versionInfo, JSONObject data) {
        if (data != null) {
            try {
                // Находим последнее событие и забираем session_id из него.
                final JSONArray eventsJSONArray = data.optJSONArray(KEY_EVENTS);
                if (eventsJSONArray != null) {
                    final JSONObject eventJSONObject = getLastItem(eventsJSONArray, KEY_CREATED);
                    if (eventJSONObject != null) {
                        // optString yields an empty string when the event has no session_id, and
                        // setTapstreamSessionId then clears the stored id.
                        setTapstreamSessionId(eventJSONObject.optString(KEY_SESSION_ID));
                    }
                }

                //Принимаем последний по времени клик только если он не истек..
                final JSONArray hitsJSONArray = data.optJSONArray(KEY_HITS);
                if (hitsJSONArray != null) {
                    // Берем элемент с наибольшим created
                    final JSONObject hitJSONObject = getLastItem(hitsJSONArray, KEY_CREATED);
                    if (hitJSONObject != null) {
                        // optLong gives 0 for a missing or non-numeric created value, and that 0
                        // is what isHitExpired receives.
                        if (!isHitExpired(versionInfo, hitJSONObject.optLong(KEY_CREATED))) {
                            final JSONObject customParamJSONObject = hitJSONObject.optJSONObject(KEY_CUSTOM_PARAMETERS);
                            if (customParamJSONObject != null) {
                                return new Pair<>(normalizeDeeplink(null), false);
                            }
                        }
                    }
                }

            } catch (JSONException jex) {
                L.e(jex);
            }
        }
        return new Pair<>(null, null);
    }

    @Override
    protected void getDeeplinkInner(VersionInfo versionInfo, final OnDeeplinkListener listener) {
        Assert.assertNotNull(listener);
        // The SDK answers asynchronously through conversionData, so the listener is notified
        // later, not before this method returns.
        Tapstream.getInstance().getConversionData(new ConversionListener() {
            @Override
            public void conversionData(String data) {
                // Stays null when the SDK delivers no data or the string is not valid JSON; the
                // listener is still passed on to readDeeplinkAndNotify with that null.
                JSONObject jData = null;
                if (data != null) {
                    L.dTag(TAG, data);
                    try {
                        jData = new JSONObject(data);
                    } catch (JSONException e) {
                        L.e(e);
                    }
                }
                readDeeplinkAndNotify(versionInfo, jData, listener);
            }
        });
    }

    /**
     * Uses the same traversal as readDeeplink, but the custom_parameters of the newest non-expired
     * hit are converted into clazz by Jsoner.read. Every other case, including a JSONException,
     * returns null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <R extends Nullable> R readReferer(VersionInfo versionInfo, JSONObject data, Class<R> clazz) {
        if (data != null) {
            try {
                // Находим последнее событие и забираем session_id из него.
                final JSONArray eventsJSONArray = data.optJSONArray(KEY_EVENTS);
                if (eventsJSONArray != null) {
                    final JSONObject eventJSONObject = getLastItem(eventsJSONArray, KEY_CREATED);
                    if (eventJSONObject != null) {
                        setTapstreamSessionId(eventJSONObject.optString(KEY_SESSION_ID));
                    }
                }

                //Принимаем последний по времени клик только если он не истек.
                final JSONArray hitsJSONArray = data.optJSONArray(KEY_HITS);
                if (hitsJSONArray != null) {
                    // Берем элемент с наибольшим created
                    final JSONObject hitJSONObject = getLastItem(hitsJSONArray, KEY_CREATED);
                    if (hitJSONObject != null) {
                        if (!isHitExpired(versionInfo, hitJSONObject.optLong(KEY_CREATED))) {
                            final JSONObject customParamJSONObject = hitJSONObject.optJSONObject(KEY_CUSTOM_PARAMETERS);
                            if (customParamJSONObject != null) {
                                return Jsoner.read(customParamJSONObject, clazz);
                            }
                        }
                    }
                }

            } catch (JSONException jex) {
                L.e(jex);
            }
        }
        return null;
    }

    @Override
    protected <R extends Nullable> void getRefererInner(VersionInfo versionInfo, final OnRefererListener<R> listener, final Class<R> clazz) {
        Assert.assertNotNull(listener);
        Tapstream.getInstance().getConversionData(new ConversionListener() {
            @Override
            public void conversionData(String data) {
                // As in getDeeplinkInner, absent or unparsable data reaches readRefererAndNotify
                // as null rather than stopping the callback.
                JSONObject jData = null;
                if (data != null) {
                    L.dTag(TAG, data);
                    try {
                        jData = new JSONObject(data);
                    } catch (JSONException e) {
                        L.e(e);
                    }
                }
                readRefererAndNotify(versionInfo, jData, listener, clazz);
            }
        });
    }

    @Override
    public void makeShareUrl(@NonNull Context context, int baseAppVersion, @NonNull VersionInfo versionInfo, ContentKind contentKind, int contentId, String contentHru, String title, String description, String imageUrl, String source, String medium, String campaign,
                             OnShareUrlListener listener, final long timeout) {
        // The URL is composed locally by contentKind.makeUrl from the content id, hru and
        // source/medium/campaign tags. The listener is called synchronously before the method
        // returns, and with a null listener nothing is produced.
        Assert.assertNotNull(contentKind);
        if (listener != null) {
            listener.onShareUrl(contentKind.makeUrl(contentId, contentHru, source, medium, campaign));
        }
    }

    /**
     * Returns the element whose keyToCompare holds the largest long; a missing value counts as 0,
     * and ties keep the earlier element. For created values 5, 9, 9, 3 the element at index 1
     * wins. A null or empty array gives null, and a non-object element makes getJSONObject throw
     * JSONException.
     */
    private static JSONObject getLastItem(JSONArray items, String keyToCompare) throws JSONException {
        final int length = items != null ? items.length() : 0;
        JSONObject lastObject = null;
        if (length > 0) {
            lastObject = items.getJSONObject(0);
            for (int i = 1; i < length; i++) {
                final JSONObject newObject = items.getJSONObject(i);
                if (newObject.optLong(keyToCompare) > lastObject.optLong(keyToCompare)) {
                    lastObject = newObject;
                }
            }
        }
        return lastObject;
    }

    @Override
    public String getTapstreamSessionId() {
        return mSessionId;
    }

    @Override
    public void setTapstreamSessionId(String tapstreamSessionId) {
        // Preferences are written only when the value actually changes. A null or empty id clears
        // both the field and the stored key; for example, going from "abc" to "" removes
        // PREF_SESSION_ID.
        if (!TextUtils.equals(mSessionId, tapstreamSessionId)) {
            mSessionId = tapstreamSessionId;
            if (!TextUtils.isEmpty(mSessionId)) {
                PreferencesManager.getInst().put(PREF_SESSION_ID, tapstreamSessionId);
            } else {
                PreferencesManager.getInst().remove(PREF_SESSION_ID);
            }
        }
    }

    @Override
    public String getBranchId(Context context) {
        return null;
    }
}
