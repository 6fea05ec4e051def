/*
 * Acts as a process-wide single access point for campaign attribution, forwarding every
 * CpaProvider call to one fixed provider instance and adding logic that decides where the stored
 * referer comes from. init first initialises the provider and then runs initData for DEFAULT with
 * no data, which asks the provider for a referer. initData picks a path by Source: a ready
 * CpaReferer, a push Bundle's "referrer" string, a URL parameter map, or a provider query. Results
 * are persisted through CpaHelper, and when nothing usable arrives, initEmpty clears the stored
 * referer only if CpaHelper says a reset is due.
 */
package ru.valvonex.framework.model.cpa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import ru.valvonex.logging.L;
import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public class CpaManager implements CpaProvider {

    /**
     * Says where launch data came from and selects the branch taken in initData, which also fixes
     * the data type it expects.
     */
    public enum Source {
        DEFAULT,
        NOTIFICATION,
        PUSH,
        URL
    }
    /**
     * Created once with the singleton, so every forwarding method and the referer query in
     * initFromCpaProvider share the same provider state.
     */
    private final CpaProvider mProvider = new BranchCpaProvider();
    private static final String TAG = CpaManager.class.getName();

    private CpaManager() {
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and the JVM's class
     * initialisation makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        public static final CpaManager INSTANCE = new CpaManager();
    }

    public static CpaManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final void init(Context context, String deeplinkScheme) {
        mProvider.init(context, deeplinkScheme);
        // Runs after the provider's own init so the referer query reaches an initialised provider;
        // versionInfo is null here, so any reset check in initEmpty receives null.
        initData(null, Source.DEFAULT, null);
    }

    @Override
    public final void onStart(Activity activity, VersionInfo versionInfo) {
        mProvider.onStart(activity, versionInfo);
    }

    @Override
    public final void onStop() {
        mProvider.onStop();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        mProvider.onReceive(context, intent);
    }

    /**
     * A null source makes the switch throw NullPointerException. A data object of the wrong type
     * for its source never fails; it falls back to the provider query (DEFAULT) or to initEmpty
     * (PUSH, URL).
     */
    public final void initData(VersionInfo versionInfo, Source source, Object data) {
        switch (source) {
            case DEFAULT:
                // A null data value fails instanceof as well, so DEFAULT with null, as sent from
                // init, queries the provider.
                if (data instanceof CpaReferer) {
                    final CpaReferer referer = (CpaReferer) data;
                    Assert.assertNotNull(referer);
                    L.dTag(TAG, "initDefault: ", referer);
                    CpaHelper.saveReferer(referer);
                } else {
                    initFromCpaProvider(versionInfo);
                }
                break;
            case NOTIFICATION:
                // Data is ignored for notifications; the referer always comes from the provider.
                initFromCpaProvider(versionInfo);
                break;
            case PUSH:
                if (data instanceof Bundle) {
                    final Bundle push = ((Bundle) data);
                    Assert.assertNotNull(push);
                    // For example, a referrer of "utm_source=a&utm_medium=b" is saved as a referer
                    // with those two keys, while a bundle without the key goes to initEmpty.
                    final String referrer = push.getString("referrer");
                    L.dTag(TAG, "initFromPush: ", referrer);
                    if (referrer != null) {
                        CpaHelper.saveReferer(new CpaReferer(referrer));
                    } else {
                        initEmpty(versionInfo);
                    }
                } else {
                    initEmpty(versionInfo);
                }
                break;
            case URL:
                if (data instanceof Map) {
                    // Only the raw Map type is checked at runtime, so keys and values are assumed
                    // to be Strings.
                    final Map<String, String> referer = ((Map<String, String>) data);
                    Assert.assertNotNull(referer);
                    L.dTag(TAG, "initFromUrl: ", referer);
                    CpaHelper.saveReferer(new CpaReferer(referer));
                } else {
                    initEmpty(versionInfo);
                }
                break;
        }
    }

    /**
     * Static and independent of the provider: it posts the data on the EventBus under the fixed
     * message id 1185 for whatever listens to it.
     */
    public static void sendData(CpaData data) {
        EventBus.getInst().sendModelMessage(1185, data);
    }

    @Override
    public final void setUser(User user) {
        mProvider.setUser(user);
    }

    @Override
    public final void getDeeplink(VersionInfo versionInfo, OnDeeplinkListener onDeeplinkListener) {
        mProvider.getDeeplink(versionInfo, onDeeplinkListener);
    }

    @Override
    public final <R extends Nullable> void getReferer(VersionInfo versionInfo, OnRefererListener<R> onRefererListener, Class<R> clazz) {
        mProvider.getReferer(versionInfo, onRefererListener, clazz);
    }

    @Override
    public final void makeShareUrl(Context context, int applicationId, VersionInfo versionInfo,
                                   ContentKind kind, int id, String hru,
                                   String title, String description, String imageUrl,
                                   String source, String medium, String campaign,
                                   OnShareUrlListener onShareUrlListener, long timeout) {
        mProvider.makeShareUrl(context, applicationId, versionInfo, kind,
                id, hru, title, description, imageUrl,
                source, medium, campaign, onShareUrlListener, timeout);
    }
    
    @Override
    public final String getTapstreamSessionId() {
        return mProvider.getTapstreamSessionId();
    }


    @Override
    public final String getBranchId(Context context) {
        return mProvider.getBranchId(context);
    }

    /**
     * Missing data does not wipe the stored referer on its own; it is reset only when
     * CpaHelper.isTimeToReset returns true for this versionInfo.
     */
    private static void initEmpty(VersionInfo versionInfo) {
        L.dTag(TAG, "initEmpty");
        if (CpaHelper.isTimeToReset(versionInfo)) {
            CpaHelper.resetReferer();
        }
    }

    /**
     * Goes through getReferer, and so through the provider, and acts whenever the provider calls
     * back: a non-null referer is saved, while null falls back to initEmpty with the same captured
     * versionInfo.
     */
    private void initFromCpaProvider(final VersionInfo versionInfo) {
        L.dTag(TAG, "initFromCpaProvider");
        getReferer(
                versionInfo,
                new OnRefererListener<CpaReferer>() {
                    @Override
                    public void onReferer(CpaReferer referer) {
                        L.dTag(TAG, "initFromCpaProvider: ", referer);
                        if (referer != null) {
                            CpaHelper.saveReferer(referer);
                        } else {
                            CpaManager.initEmpty(versionInfo);
                        }
                    }
                },
                CpaReferer.class);
    }
}
