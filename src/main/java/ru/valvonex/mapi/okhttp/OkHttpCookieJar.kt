/*
 * Connects OkHttp to the cookie processors held by SingleCookieStore. On each request, the
 * processor cookie strings whose hostname matches the request host are parsed into cookies. On
 * each response, every processor for that host keeps the first cookie with its name and a usable
 * value, and persists it to preferences.
 */
package ru.valvonex.mapi.okhttp

import android.text.TextUtils
import java.net.HttpCookie
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.SingleCookieStore

class OkHttpCookieJar : CookieJar {
    /**
     * Cookies of the processors whose hostname is the request host; an empty list otherwise.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookieProcessors = SingleCookieStore.getInstance().mCookieProcessors
        val cookies = ArrayList<Cookie>()
        for (processor in cookieProcessors) {
            val windowsCookies = ArrayList<Cookie>()
            if (!TextUtils.isEmpty(processor.mCookieString)) {
                val hostname = processor.mHostname
                if (hostname != null && hostname.equals(url.host, ignoreCase = true)) {
                    // HttpCookie.parse throws IllegalArgumentException on a malformed string, and
                    // that exception leaves this method.
                    val cookiesList = HttpCookie.parse(processor.mCookieString)
                    for (cookie in cookiesList) {
                        // Every cookie is rebuilt with domain set to the processor hostname, path
                        // "/" and the secure flag, so it is sent only over HTTPS and only under
                        // that domain.
                        val newCookie = Cookie.Builder()
                                .domain(hostname)
                                .name(cookie.name)
                                .value(cookie.value)
                                .path("/")
                                .secure()
                                .build()
                        windowsCookies.add(newCookie)
                    }
                }
            }
            cookies.addAll(windowsCookies)
        }
        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val preferenceManager = SingleCookieStore.getInstance()
        val originalUrl = url.toUrl()
        for (processor in preferenceManager.mCookieProcessors) {
            val hostname = processor.mHostname
            if (originalUrl != null && hostname != null && hostname.equals(originalUrl.host, ignoreCase = true)) {
                for (cookie in cookies) {
                    val name = cookie.name
                    val value = cookie.value
                    // The value must be non-empty and not "0", and the name must match mCookieName
                    // ignoring case; a null mCookieName throws here.
                    if (!TextUtils.isEmpty(value)
                            && "0" != (value)
                            && (processor.mCookieName!!.equals(name, ignoreCase = true))) {
                        val newCookie = name + "=" + value
                        // Preferences are written only when the cookie string changes, and the
                        // stored form is "name=value".
                        if (newCookie != processor.mCookieString) {
                            PreferencesManager.sInstance.put(processor.mPreferencesKey, newCookie)
                            processor.mCookieString = newCookie
                        }
                        // Only the first accepted cookie is kept for this processor, and the
                        // search then moves to the next processor.
                        break
                    }
                }
            }
        }
    }
}
