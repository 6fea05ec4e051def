/*
 * Keeps HTTP cookies for java.net's CookieStore in a two-level concurrent map, host to cookie key
 * to cookie, and mirrors it into the "CookiePrefsFile" shared preferences. The preferences hold
 * two kinds of entry: a host mapped to its comma-joined cookie keys, and "cookie_" plus a key
 * mapped to an upper-case hex string of a Java-serialized SerializableHttpCookie. The constructor
 * rebuilds the map from these entries, add and remove rewrite both kinds and commit synchronously,
 * and removeAll wipes both stores.
 */
package ru.valvonex.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PersistentCookieStore implements CookieStore {

    /**
     * The outer key is the URI host, or the whole URI string when there is none. The inner key is
     * the cookie name followed directly by its domain, so "sid" with domain "a.b" is stored as
     * "sida.b".
     */
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, HttpCookie>> mCookies;
    public final SharedPreferences mCookiePrefs;

    public PersistentCookieStore(Context context) {
        // Get the persisted cookies from the shared preferences
        mCookiePrefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
        mCookies = new ConcurrentHashMap<>();

        // Load the previously stored cookies
        for (final Map.Entry<String, ?> entry : mCookiePrefs.getAll().entrySet()) {
            // The prefix test is on the value, not the key. Every value that passes is split on
            // commas, and each piece is looked up as "cookie_" plus that piece; pieces with no
            // such entry are skipped.
            if (entry.getValue() != null && !((String) entry.getValue()).startsWith("cookie_")) {
                final String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
                for (final String name : cookieNames) {
                    final String encodedCookie = mCookiePrefs.getString("cookie_" + name, null);
                    if (encodedCookie != null) {
                        final HttpCookie decodedCookie = decodeCookie(encodedCookie);
                        if (decodedCookie != null) {
                            // The host's inner map is created only once a cookie decodes, so a
                            // host whose cookies all fail to decode gets no entry.
                            if (!mCookies.containsKey(entry.getKey())) {
                                mCookies.put(entry.getKey(), new ConcurrentHashMap<>());
                            }
                            mCookies.get(entry.getKey()).put(name, decodedCookie);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        // Same-named cookies from different domains get separate keys; a null domain is
        // concatenated as the text "null".
        final String name = cookie.getName() + cookie.getDomain();

        String host = uri.getHost();
        if (host == null) {
            Log.e("cookie", "empty host for uri: " + uri);
            // Falls back to the whole URI string so that URIs without a host, such as opaque ones,
            // still get a key; remove uses the same fallback.
            host = uri.toString();
        }
        if (host == null) return;

        // putIfAbsent followed by get makes concurrent adds for a new host share one inner map
        // instead of replacing each other's.
        mCookies.putIfAbsent(host, new ConcurrentHashMap<>());
        mCookies.get(host).put(name, cookie);

        final SharedPreferences.Editor prefsWriter = mCookiePrefs.edit();
        final Map<String, HttpCookie> cc = mCookies.get(host);
        if (cc != null) {
            // The host's whole key list is rewritten from memory, so the stored list always
            // matches the in-memory keys after each add.
            prefsWriter.putString(host, TextUtils.join(",", cc.keySet()));
            // Cookie entries are named only by key, not host, so the same key added under two
            // hosts shares one stored entry and the later write wins.
            prefsWriter.putString("cookie_" + name, encodeCookie(new SerializableHttpCookie(cookie)));
            prefsWriter.commit();
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        final ArrayList<HttpCookie> cookies = new ArrayList<>();

        // Matches the exact host string only; no domain or path filtering is done here, and
        // expired cookies are left out.
        if (uri.getHost() != null && mCookies.containsKey(uri.getHost())) {
            for (final HttpCookie c : mCookies.get(uri.getHost()).values()) {
                if (!c.hasExpired()) {
                    cookies.add(c);
                }
            }
        }

        return cookies;
    }

    @Override
    public List<HttpCookie> getCookies() {
        final ArrayList<HttpCookie> cookies = new ArrayList<>();

        for (final String key : mCookies.keySet()) {
            // Unlike get, this returns expired cookies as well.
            cookies.addAll(mCookies.get(key).values());
        }

        return cookies;
    }

    @Override
    public List<URI> getURIs() {
        final ArrayList<URI> uris = new ArrayList<>();

        for (final String key : mCookies.keySet()) {
            try {
                // Keys are bare hosts, so each becomes a relative URI made only of a path; a key
                // that fails to parse is skipped after its stack trace is printed.
                uris.add(new URI(key));
            } catch (final URISyntaxException e) {
                e.printStackTrace();
            }
        }

        return uris;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        final String name = cookie.getName() + cookie.getDomain();

        final String host = uri.getHost() != null ? uri.getHost() : uri.toString();
        if (mCookies.containsKey(host) && mCookies.get(host).containsKey(name)) {
            mCookies.get(host).remove(name);

            final SharedPreferences.Editor prefsWriter = mCookiePrefs.edit();
            // Only this cookie's entry is dropped. If the host has no keys left, its list is
            // stored as an empty string, which yields no names on reload.
            if (mCookiePrefs.contains("cookie_" + name)) {
                prefsWriter.remove("cookie_" + name);
            }
            prefsWriter.putString(host, TextUtils.join(",", mCookies.get(host).keySet()));
            prefsWriter.commit();

            return true;
        } else {
            return false;
        }
    }

    //remove all directly without shared preferences reloads
    @Override
    public boolean removeAll() {
        final SharedPreferences.Editor prefsWriter = mCookiePrefs.edit();
        // This clears the entire preferences file and then the memory map, and reports true
        // whatever happens.
        prefsWriter.clear();
        prefsWriter.commit();
        mCookies.clear();
        return true;
    }

    protected String encodeCookie(SerializableHttpCookie cookie) {
        // Returns null for a null cookie, and also when serialization throws an IOException, which
        // is only logged.
        if (cookie == null) return null;

        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        final ObjectOutputStream outputStream;
        String result = null;
        try {
            outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
            result = byteArrayToHexString(os.toByteArray());
        } catch (final IOException e) {
            Log.d("PersistentCookieStore", "IOException in encodeCookie", e);
        }

        return result;
    }

    /**
     * Each byte becomes exactly two hex digits so that decoding can read pairs. For example, -5 &
     * 0xff is 251, giving "fb", and 10 gives "a", padded to "0a"; the result is then upper-cased.
     */
    protected String byteArrayToHexString(byte[] bytes){
        final StringBuilder sb = new StringBuilder(bytes.length * 2);
        for(final byte element : bytes){
            final int v = element & 0xff;
            if(v < 16){
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    protected byte[] hexStringToByteArray(String s) {
        final int len = s.length();
        final byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // The high digit is shifted left 4 and added to the low one: "FB" gives 15*16+11 =
            // 251, stored as the byte -5.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    protected HttpCookie decodeCookie(String cookieString) {
        final byte[] bytes = hexStringToByteArray(cookieString);
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        HttpCookie cookie = null;
        try {
            final ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableHttpCookie) objectInputStream.readObject()).mCookie;
        } catch (final Throwable e) {
            Log.d("PersistentCookieStore", "IOException in decodeCookie", e);
        }

        return cookie;
    }

}
