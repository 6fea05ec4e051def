/*
 * Routes every CpaProvider call to one BranchCpaProvider, and for each launch source decides where
 * the referral comes from before storing it through CpaHelper. init first initialises the provider
 * and then asks it for a referer; that request waits until onStart's session callback delivers
 * data. A present referer is saved. An absent one leads to initEmpty, which clears the stored
 * referral only after its lifetime has run out.
 */
package ru.valvonex.client.groot.cpa;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import ru.valvonex.logging.L;
import ru.valvonex.models.CpaData;
import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public class CpaManager implements CpaProvider {

    private static final String TAG = CpaManager.class.getName();

    /**
     * Launch sources understood by initData; any other value makes initData do nothing.
     */
    public static final class Source {
        public static final int DEFAULT = 1;
        public static final int NOTIFICATION = 2;
        public static final int PUSH  = 3;
        public static final int URL  = 4;
    }

    public static CpaManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder class, so the single instance is created on the first getInstance call, with class
     * loading giving thread safety.
     */
    private static final class InstanceHolder {
        public static final CpaManager INSTANCE = new CpaManager();
    }

    private final CpaProvider mProvider = new BranchCpaProvider();

    private CpaManager() {
    }

    @Override
    public final void init(Context context, String deeplinkScheme) {
        mProvider.init(context, deeplinkScheme);
        // With null data and source DEFAULT this reaches initFromCpaProvider with a null
        // VersionInfo, so the default lifetimes apply.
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

    /**
     * data must match the source: a CpaReferer for DEFAULT, a Bundle for PUSH and a Map of strings
     * for URL. Anything else falls back to the provider for DEFAULT and to initEmpty for PUSH and
     * URL.
     */
    public final void initData(VersionInfo versionInfo, int source, Object data) {
        switch (source) {
            case Source.DEFAULT:
                if (data instanceof CpaReferer) {
                    final CpaReferer referer = (CpaReferer)data;
                    Assert.assertNotNull(referer);
                    L.dTag(TAG, "initDefault: ", referer);
                    CpaHelper.saveReferer(referer);
                } else {
                    initFromCpaProvider(versionInfo);
                }
                break;
            case Source.NOTIFICATION:
                initFromCpaProvider(versionInfo);
                break;
            case Source.PUSH:
                if (data instanceof Bundle) {
                    final Bundle bundle = (Bundle) data;
                    Assert.assertNotNull(bundle);
                    // The referrer string is parsed as name=value pairs joined by "&", for example
                    // "utm_source=a&utm_medium=cpa".
                    final String referer = bundle.getString("referrer");
                    L.dTag(TAG, "initFromPush: ", referer);
                    if (referer != null) {
                        CpaHelper.saveReferer(new CpaReferer(referer));
                    } else {
                        initEmpty(versionInfo);
                    }
                } else {
                    initEmpty(versionInfo);
                }
                break;
            case Source.URL:
                if (data instanceof Map) {
                    final Map<String, String> map = (Map<String, String>) data;
                    Assert.assertNotNull(map);
                    L.dTag(TAG, "initFromUrl: ", map);
                    CpaHelper.saveReferer(new CpaReferer((Map<String, String>) data));
                } else {
                    initEmpty(versionInfo);
                }
                break;
        }
    }

    /**
     * Stored referral data is kept unless its lifetime has passed, so a launch without new data
     * does not wipe it right away.
     */
    private static void initEmpty(VersionInfo versionInfo) {
        L.dTag(TAG, "initEmpty");
        if (CpaHelper.isTimeToReset(versionInfo)) {
            CpaHelper.resetReferer();
        }
    }

    private void initFromCpaProvider(VersionInfo versionInfo) {
        L.dTag(TAG, "initFromCpaProvider");
        // The callback may run later, on the provider's session thread or a background thread, so
        // saving can happen after initData returns.
        getReferer(versionInfo, new OnRefererListener<CpaReferer>() {
            @Override
            public final void onReferer(CpaReferer referer) {
                L.dTag(TAG, "initFromCpaProvider: ", referer);
                if (referer != null) {
                    CpaHelper.saveReferer(referer);
                } else {
                    initEmpty(versionInfo);
                }
            }
        }, CpaReferer.class);
    }

    public static void sendData(CpaData data) {
        // 1185 – событие отправки CPA-данных
        EventBus.getInst().sendModelMessage(1185, data);
    }

    @Override
    public final void setUser(User user) {
        mProvider.setUser(user);
    }

    @Override
    public final void getDeeplink(VersionInfo versionInfo, OnDeeplinkListener listener) {
        mProvider.getDeeplink(versionInfo, listener);
    }

    @Override
    public final <R extends Nullable> void getReferer(VersionInfo versionInfo, OnRefererListener<R> listener, Class<R> type) {
        mProvider.getReferer(versionInfo, listener, type);
    }

    @Override
    public final String getTapstreamSessionId() {
        return mProvider.getTapstreamSessionId();
    }

    @Override
    public final String getBranchId(Context context) {
        return mProvider.getBranchId(context);
    }
}
