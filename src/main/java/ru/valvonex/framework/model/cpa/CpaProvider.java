/*
 * Defines the contract every attribution provider fulfils: lifecycle hooks (init, onStart/onStop,
 * onReceive), setting the user, and queries for deeplinks, referers and share URLs whose results
 * come back through the nested listener interfaces rather than as return values. The nested
 * ContentKind enum builds public web links for a content item: each kind fixes a URL base and a
 * deeplink path base and chooses whether the numeric id or the hru string forms the path. The link
 * ends in a referer query string with URL-encoded source, medium and campaign values.
 */
package ru.valvonex.framework.model.cpa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.net.URLEncoder;

import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.Assert;

public interface CpaProvider {
    enum ContentKind {
        /**
         * Uses the numeric id; hru is ignored.
         */
        MOVIE("http://www.cinema.example/watch/", "movie/open/") {
            @Override
            protected String getIdOrHru(int id, String hru) {
                return Integer.toString(id);
            }
        },
        /**
         * Needs a non-empty hru and ignores the id; COLLECTION below applies the same rule.
         */
        COMPILATION("http://www.cinema.example/watch/", "compilation/open/") {
            @Override
            protected String getIdOrHru(int id, String hru) {
                Assert.assertFalse(TextUtils.isEmpty(hru));
                return hru;
            }
        },
        COLLECTION("http://www.cinema.example/collections/", "collection/open/") {
            @Override
            protected String getIdOrHru(int id, String hru) {
                Assert.assertFalse(TextUtils.isEmpty(hru));
                return hru;
            }
        };

        public final String UrlBase;
        public final String DeeplinkBase;

        /**
         * Both bases are asserted non-empty when the enum constants are created.
         */
        ContentKind(String urlBase, String deeplinkBase) {
            Assert.assertFalse(TextUtils.isEmpty(urlBase));
            Assert.assertFalse(TextUtils.isEmpty(deeplinkBase));
            UrlBase = urlBase;
            DeeplinkBase = deeplinkBase;
        }

        public static String getRefererParam(String param) {
            // Null or empty values become the literal "(none)"; other values are URL-encoded with
            // the platform default charset, so "spring sale" becomes "spring+sale".
            return !TextUtils.isEmpty(param) ? URLEncoder.encode(param) : "(none)";
        }

        /**
         * For example, source "app", medium null and campaign "x y" give
         * "g_source=app&g_medium=(none)&g_campaign=x+y".
         */
        public static String makeReferer(String source, String medium, String campaign) {
            return "g_source=" + getRefererParam(source) + "&" +
                    "g_medium=" + getRefererParam(medium) + "&" +
                    "g_campaign=" + getRefererParam(campaign);
        }

        protected abstract String getIdOrHru(int id, String hru);

        /**
         * For MOVIE, id 42 and source "app" with the rest null, this yields UrlBase followed by
         * "42/?g_source=app&g_medium=(none)&g_campaign=(none)".
         */
        public final String makeUrl(final int id, final String hru, final String source, final String medium, final String campaign) {
            return UrlBase + getIdOrHru(id, hru) + "/?" + makeReferer(source, medium, campaign);
        }

    }

    interface OnDeeplinkListener {
        void onDeeplink(String url, boolean first);
    }

    interface OnRefererListener<R extends Nullable> {
        void onReferer(R referer);
    }

    interface OnShareUrlListener {
        void onShareUrl(String shareUrl);
    }

    void init(Context context, String deeplinkScheme);

    void onStart(Activity activity, VersionInfo versionInfo);
    void onStop();
    void onReceive(Context context, Intent intent);
    void setUser(User user);
    void getDeeplink(VersionInfo versionInfo, OnDeeplinkListener onDeeplinkListener);
    <R extends Nullable> void getReferer(VersionInfo versionInfo, OnRefererListener<R> onRefererListener, Class<R> clazz);
    /**
     * The finished link is delivered to onShareUrlListener rather than returned.
     */
    void makeShareUrl(Context context, int applicationId, VersionInfo versionInfo,
                      ContentKind kind, int id, String hru,
                      String title, String description, String imageUrl,
                      String source, String medium, String campaign,
                      OnShareUrlListener onShareUrlListener, long timeout);

    String getTapstreamSessionId();
    String getBranchId(Context context);
}
