/*
 * Shared base for attribution providers: it keeps the deeplink scheme from init and ignores
 * getDeeplink and getReferer calls that pass a null listener. Other calls go to the subclass's
 * queueing methods, and raw session JSON becomes listener results through the subclass's read
 * methods. isHitExpired gives subclasses one rule for how old click data may be.
 */
package ru.valvonex.client.groot.cpa;

import android.content.Context;
import android.util.Pair;

import org.json.JSONObject;

import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;

abstract class BaseCpaProvider implements CpaProvider {

    String mDeeplinkScheme = null;

    protected abstract Pair<String, Boolean> readDeeplink(VersionInfo versionInfo, JSONObject data);

    @Override
    public void init(Context context, String deeplinkScheme) {
        mDeeplinkScheme = deeplinkScheme;
    }

    protected final void readDeeplinkAndNotify(VersionInfo versionInfo, JSONObject data, OnDeeplinkListener listener) {
        final Pair<String, Boolean> deeplinkInfo = readDeeplink(versionInfo, data);
        // Subclasses must return a pair even when both parts are null; only the first part reaches
        // the listener.
        Assert.assertNotNull("deeplinkInfo == null : 4028818A55FDB1B80155FDB1B8200000", deeplinkInfo);
        final String deeplink = deeplinkInfo.first;
        // флаг первой сессии читается, но слушателю не передаётся
        final boolean first = null != deeplinkInfo.second && deeplinkInfo.second;
        listener.onDeeplink(deeplink);
    }

    @Override
    public final void getDeeplink(VersionInfo versionInfo, OnDeeplinkListener listener) {
        if (null != listener) {
            getDeeplinkInner(versionInfo, listener);
        }
    }

    protected abstract <R extends Nullable> R readReferer(VersionInfo versionInfo, JSONObject data, Class<R> type);

    protected final <R extends Nullable> void readRefererAndNotify(VersionInfo versionInfo, JSONObject data, OnRefererListener<R> listener, Class<R> type) {
        R referer = readReferer(versionInfo, data, type);
        // A referer whose isNull reports true is delivered as null, so listeners see the same null
        // for empty data as for missing data.
        if (referer != null && referer.isNull()) {
            referer = null;
        }
        listener.onReferer(referer);
    }

    @Override
    public final <R extends Nullable> void getReferer(VersionInfo versionInfo, OnRefererListener<R> listener, Class<R> type) {
        if (null != listener) {
            getRefererInner(versionInfo, listener, type);
        }
    }

    protected static boolean isHitExpired(VersionInfo versionInfo, long timestamp) {
        // A zero timestamp, as from a missing JSON key, counts as expired. Example: hit_lifetime
        // 48 gives 172800000 ms, so a click 47 hours old is still live.
        if (timestamp != 0L) {
            // hit_lifetime задаётся в часах, по умолчанию сутки
            final long lifetime = (versionInfo != null && versionInfo.parameters.hit_lifetime != -1) ?
                (versionInfo.parameters.hit_lifetime * 3600000L) : 86400000L;
            if ((System.currentTimeMillis() - timestamp) <= lifetime) {
                return false;
            }
        }
        return true;
    }

    protected abstract void getDeeplinkInner(VersionInfo versionInfo, OnDeeplinkListener listener);

    protected abstract <R extends Nullable> void getRefererInner(VersionInfo versionInfo, OnRefererListener<R> listener, Class<R> type);
}
