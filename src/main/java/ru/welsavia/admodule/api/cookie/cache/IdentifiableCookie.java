/*
 * Wraps an OkHttp cookie so that equality and hashing depend only on its name, domain, path,
 * secure flag and host-only flag.
 */
package ru.welsavia.admodule.api.cookie.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Cookie;

public class IdentifiableCookie {

    @NonNull
    public Cookie cookie;

    public IdentifiableCookie(@NonNull Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Cookies that differ only in value, expiry or httpOnly compare equal, so a newer cookie
     * matches an older one with the same identity in hash-based collections.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof IdentifiableCookie)) return false;
        IdentifiableCookie that = (IdentifiableCookie) other;
        return that.cookie.name().equals(this.cookie.name())
                && that.cookie.domain().equals(this.cookie.domain())
                && that.cookie.path().equals(this.cookie.path())
                && that.cookie.secure() == this.cookie.secure()
                && that.cookie.hostOnly() == this.cookie.hostOnly();
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal wrappers always hash alike.
        int hash = 17;
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }
}
