/*
 * Keeps one cookie for an ad host across restarts. loadCookies puts the "name=value" string saved
 * in preferences into a CookieStore for that host. After a request to the host, processCookies
 * takes the first stored cookie that has the tracked name and a real value, and saves it back. The
 * nested subclasses fix the host, the preference key and the cookie name.
 */
package ru.valvonex.tools;

import android.text.TextUtils;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URL;

import ru.valvonex.logging.L;

/**
 * Keeps one cookie, stored as "name=value" in preferences, for one host, and sends it back on
 * requests to that host (the cookie jar and the cookie store read its fields).
 */
public class CookieProcessor {

    public final String mHostname;
    public final String mPreferencesKey;
    public final String mCookieName;
    /**
     * Last "name=value" string read or saved; it is null until something is loaded or accepted, so
     * the first accepted cookie is then always written.
     */
    public String mCookieString;

    protected CookieProcessor(String hostname, String preferencesKey, String cookieName) {
        mHostname = hostname;
        mPreferencesKey = preferencesKey;
        mCookieName = cookieName;
    }

    private static boolean hostMatches(URI uri, String hostname) {
        return ((uri != null) && (hostname != null) && hostname.equalsIgnoreCase(uri.getHost()));
    }

    private static boolean hostMatches(URL url, String hostname) {
        return ((url != null) && (hostname != null) && hostname.equalsIgnoreCase(url.getHost()));
    }

    private static boolean hostMatches(String urlString, String[] hostnames) {
        boolean result;
        if (TextUtils.isEmpty(urlString)) {
            result = false;
        } else {
            urlString = urlString.trim().toLowerCase();
            result = false;
            String hostname;
            for (int count = hostnames.length, i = 0; i < count; i++) {
                hostname = hostnames[i];
                if (urlString.startsWith(hostname)) {
                    // совпадение только по границе имени хоста
                    if (((urlString.length() == hostname.length()) || (urlString.charAt(hostname.length()) == '/'))) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return result;
    }

    public void loadCookies(final CookieStore cookieStore) {
        // With no saved string the default is null, so nothing is added to the store.
        mCookieString = PreferencesManager.getInst().get(mPreferencesKey, (String) null);
        if (!TextUtils.isEmpty(mCookieString)) {
            try {
                final URI uriAdriver = new URI(mHostname);

                for (final HttpCookie httpCookie : HttpCookie.parse(mCookieString)) {
                    // Each parsed cookie is tied to this host with the root path and version 0,
                    // whatever the saved string held.
                    httpCookie.setDomain(mHostname);
                    httpCookie.setPath("/");
                    httpCookie.setVersion(0);

                    cookieStore.add(uriAdriver, httpCookie);
                }
            } catch (final Exception e) {
                // A bad saved string or host URI is only logged; cookies added before the failure
                // stay in the store.
                L.ee(e);
            }
        }
    }

    public void processCookies(URL url, java.net.CookieStore cookieStore) {
        final URL urlAdriver = url;
        // Only requests to exactly this host, case ignored, are looked at.
        if (hostMatches(urlAdriver, mHostname)) {
            for (HttpCookie httpCookie : cookieStore.getCookies()) {
                if (!HttpCookie.domainMatches(httpCookie.getDomain(), mHostname)) continue;
                String cookieName = httpCookie.getName();
                String cookieValue = httpCookie.getValue();
                // The loop stops at the first accepted cookie, so when several match, the earliest
                // in the store's list wins.
                if (acceptCookie(cookieName, cookieValue)) break;
            }
        }
    }

    private boolean acceptCookie(String cookieName, String cookieValue) {
        final boolean cookieAccepted;
        // Empty and "0" values count as no cookie, so they never replace the saved one.
        if (!TextUtils.isEmpty(cookieValue) && !"0".equalsIgnoreCase(cookieValue) && mCookieName.equalsIgnoreCase(cookieName)) {
            cookieAccepted = true;

            final String cookieString = cookieName + '=' + cookieValue;
            // Preferences are written only when the string changes.
            if (!cookieString.equals(mCookieString)) {
                PreferencesManager.getInst().put(mPreferencesKey, cookieString);
                mCookieString = cookieString;
            }
        } else {
            cookieAccepted = false;
        }
        return cookieAccepted;
    }

    public static class AdfoxCookieProcessor extends CookieProcessor {

        private static final String HOSTNAME_ADS_ADFOX_RU = "ads.adfox.ru";

        private static final String COOKIE_NAME_LUID = "luid1";

        public AdfoxCookieProcessor() {
            super(HOSTNAME_ADS_ADFOX_RU, "adfox_cookie", COOKIE_NAME_LUID);
        }
    }

    public static class AdriverCookieProcessor extends CookieProcessor {

        private static final String HOSTNAME_AD_ADRIVER_RU = "ad.adriver.ru";

        private static final String[] HOSTNAMES_AD_ADRIVER_RU = new String[]{"ad.adriver.ru", "http://ad.adriver.ru", "https://ad.adriver.ru"};

        private static final String COOKIE_NAME_CID = "cid";

        public AdriverCookieProcessor() {
            super(HOSTNAME_AD_ADRIVER_RU, "cid_cookie", COOKIE_NAME_CID);
        }

        public static boolean isAdriver(String referrer) {
            return CookieProcessor.hostMatches(referrer, HOSTNAMES_AD_ADRIVER_RU);
        }
    }
}
