/*
 * Collects named request parameters and turns them into a URL-encoded query string and a cache
 * key. Parameters come from putParam calls and from RequestParamSetter callbacks given to the
 * constructor. The setters run once, lazily, the first time a query or key is built, and are
 * dropped afterwards. The built query and key are cached in volatile fields, and each putParam
 * clears both so the next build uses the new list. mLock guards the one-time setter run and the
 * query build.
 */
package ru.valvonex.model.api;

import android.text.TextUtils;

import androidx.core.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;

import ru.valvonex.utils.Assert;

public class RequestBuilder {
    private static final String SESSION_PARAM_NAME = "session";
    private static final String CONTENT_TYPE_FORM_URLENCODED = "application/x-www-form-urlencoded";

    public final int mConnectionTimeoutMillis = 30 * 1000;
    public final LinkedList<Pair<String, String>> mParamsList;
    public final Object mLock;
    public RequestParamSetter[] mParamSetters;
    public final String mBaseUrl;
    public String mBody;
    public String mETag = null;
    public String mContentType;

    /**
     * Lazily built results. Null means not built yet, or cleared by putParam.
     */
    public volatile String mQuery = null;
    public volatile String mKeyForCache = null;

    public RequestBuilder(final String baseUrl) {
        mParamsList = new LinkedList<>();
        mLock = new Object();
        this.mBaseUrl = baseUrl;
        this.mParamSetters = null;
    }

    public RequestBuilder(final String baseUrl, final RequestParamSetter... paramSetters) {
        mParamsList = new LinkedList<>();
        mLock = new Object();
        this.mBaseUrl = baseUrl;
        this.mParamSetters = paramSetters;
    }

    /**
     * Runs each setter against this builder, which lets the setter add parameters through
     * putParam, then drops the array so a second call adds nothing more. This runs under mLock so
     * two concurrent builds cannot both run the setters.
     */
    public final void applyFromParamsSetters() {
        synchronized (mLock) {
            if (mParamSetters != null) {
                for (RequestParamSetter setter : mParamSetters) {
                    setter.setParam(this);
                }
            }
            mParamSetters = null;
        }
    }

    public final String build() {
        return mBaseUrl + '?' + buildPost();
    }

    /**
     * Joins the pairs in insertion order as name=value with '&' between them, both parts encoded
     * with URLEncoder in UTF-8. For example, (q, "a b") and (n, "1") give q=a+b&n=1. Duplicate
     * names are kept as separate pairs.
     */
    public final String buildParams() {
        applyFromParamsSetters();
        final StringBuilder query = new StringBuilder();
        for (Pair<String, String> param : mParamsList) {
            if (query.length() > 0) query.append('&');
            try {
                final String name = URLEncoder.encode(param.first, "UTF-8");
                final String value = URLEncoder.encode(param.second, "UTF-8");
                query.append(name).append('=').append(value);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return query.toString();
    }

    /**
     * Double-checked lazy build. The unlocked null check skips the lock once the query is cached,
     * and the second check under the lock keeps two threads from both building it.
     */
    public final String buildPost() {
        if (mQuery == null) {
            synchronized (mLock) {
                if (mQuery == null) {
                    mQuery = buildParams();
                }
            }
        }
        return mQuery;
    }

    public String getUrl() {
        String querySuffix = null;
        // Form-urlencoded requests get only the base URL here. Any other content type, including
        // null, gets the query appended after '?'.
        if (!CONTENT_TYPE_FORM_URLENCODED.equals(mContentType)) {
            querySuffix = buildPost();
        }
        return querySuffix != null ? mBaseUrl + '?' + querySuffix : mBaseUrl;
    }

    /**
     * The key is the base URL followed by each name and value concatenated raw, with no separators
     * or encoding. It skips client_time and session, so requests that differ only in those share
     * one key.
     */
    public final String keyForCache() {
        if (mKeyForCache == null) {
            applyFromParamsSetters();
            final StringBuilder query = new StringBuilder();
            query.append(mBaseUrl);
            for (Pair<String, String> param : mParamsList) {
                String name = param.first;
                final String value = param.second;
                if (!"client_time".equals(name) && !SESSION_PARAM_NAME.equals(name)) {
                    query.append(name).append(value);
                }
            }
            mKeyForCache = query.toString();
        }
        return mKeyForCache;
    }

    /** Puts one parameter; returns this builder, so that puts can be chained. */
    public final RequestBuilder putParam(Object value, String name) {
        // Null or empty names are rejected. The value is stored via String.valueOf, so a null
        // value becomes the text "null".
        Assert.assertFalse(TextUtils.isEmpty(name));
        mQuery = null;
        mKeyForCache = null;
        mParamsList.add(new Pair<>(name, String.valueOf(value)));
        return this;
    }

    /** The names of the parameters the shared setters put. */
    public static final String AB_BUCKET = "user_ab_bucket";
    public static final String PARTNER_ID = "partner_id";

    /** A setter that puts the value under the name, and leaves the parameter out when it is empty. */
    public static RequestParamSetter putParamIfNotEmpty(final String name, final String value) {
        // The emptiness check happens when the setter runs, not when it is created.
        return builder -> {
            if (!TextUtils.isEmpty(value)) {
                builder.putParam(value, name);
            }
        };
    }

    public interface RequestParamSetter {
        void setParam(RequestBuilder builder);
    }
}
