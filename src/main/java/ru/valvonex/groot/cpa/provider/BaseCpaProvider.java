/*
 * Shared base for CPA providers: it keeps the deeplink scheme given to init, and its final
 * getDeeplink and getReferer drop calls with a null listener before handing off to the subclass
 * hooks getDeeplinkInner and getRefererInner. The protected helpers readDeeplinkAndNotify and
 * readRefererAndNotify run the parsing hooks readDeeplink and readReferer on a JSON object and
 * pass normalised results to a listener. isHitExpired checks a timestamp against a lifetime taken
 * from VersionInfo.
 */
package ru.valvonex.groot.cpa.provider;

import android.content.Context;
import android.support.v4.util.Pair;

import org.json.JSONObject;

import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;

public abstract class BaseCpaProvider implements CpaProvider {
    protected String mDeeplinkScheme;

    @Override
    public void init(Context context, String deeplinkScheme) {
        mDeeplinkScheme = deeplinkScheme;
    }

    protected final void readDeeplinkAndNotify(VersionInfo versionInfo, JSONObject jsonObject, OnDeeplinkListener listener) {
        Pair<String, Boolean> pair = readDeeplink(versionInfo, jsonObject);
        // Precondition: readDeeplink returns a non-null pair, as this assertion expects before
        // pair.first is read.
        Assert.assertNotNull("deeplinkInfo == null : 4028818A55FDB1B80155FDB1B8200000", pair);
        // A null Boolean counts as not validated, so the listener always receives a plain true or
        // false.
        final boolean validated = pair.second != null && pair.second;
        listener.onDeeplink(pair.first, validated);
    }

    @Override
    public final void getDeeplink(VersionInfo versionInfo, OnDeeplinkListener listener) {
        // A null listener makes the call a no-op, so getDeeplinkInner is only reached with a
        // listener.
        if (listener != null) {
            getDeeplinkInner(versionInfo, listener);
        }
    }

    protected final <R extends Nullable> void readRefererAndNotify(VersionInfo versionInfo, JSONObject jsonObject, OnRefererListener<R> listener, Class<R> classOfR) {
        // A null referer, or one whose isNull() is true, reaches the listener as null, so
        // listeners need to test for null only.
        final R cpaReferer = readReferer(versionInfo, jsonObject, classOfR);
        ((OnRefererListener<R>)listener).onReferer((cpaReferer == null || cpaReferer.isNull()) ? null : cpaReferer);
    }

    @Override
    public final <R extends Nullable> void getReferer(VersionInfo versionInfo, OnRefererListener<R> listener, Class<R> classOfR) {
        if (listener != null) {
            getRefererInner(versionInfo, listener, classOfR);
        }
    }

    protected abstract Pair<String, Boolean> readDeeplink(VersionInfo versionInfo, JSONObject jsonObject);

    protected abstract <R extends Nullable> R readReferer(VersionInfo versionInfo, JSONObject jsonObject, Class<R> classOfR);

    /** Проверяет, устарел ли момент перехода (timestamp). */
    protected static boolean isHitExpired(VersionInfo versionInfo, long timestamp) {
        // A zero timestamp always counts as expired. The lifetime is versionInfo.parameters.hit_lifetime in
        // hours, or 24 when versionInfo is null or the value is -1. For example, 24 hours gives
        // 86,400,000 ms, so a hit made 25 hours ago is expired.
        final boolean hitExpired;
        if (timestamp != 0) {
            final int defaultHitLifeTimeHours = 24;     // no (server) limits on lifetime
            long hitLifeTimeHours = versionInfo != null && versionInfo.parameters.hit_lifetime != -1 ? versionInfo.parameters.hit_lifetime : defaultHitLifeTimeHours;
            final int hoursInMillis = 3600 * 1000;
            // hitLifeTimeHours is a long, so this product is computed in long arithmetic and does
            // not overflow int for large lifetimes.
            final long hitLifeTimeMillis = hitLifeTimeHours * hoursInMillis;

            final long now = System.currentTimeMillis();
            hitExpired = now - timestamp > hitLifeTimeMillis;
        } else {
            hitExpired = true;
        }

        return hitExpired;
    }

    protected abstract void getDeeplinkInner(VersionInfo versionInfo, OnDeeplinkListener listener);

    protected abstract <R extends Nullable> void getRefererInner(VersionInfo versionInfo, OnRefererListener<R> listener, Class<R> classOfR);
}
