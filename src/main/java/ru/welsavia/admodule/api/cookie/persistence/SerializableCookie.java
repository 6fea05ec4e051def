/*
 * Makes an OkHttp cookie Java-serializable through custom writeObject and readObject methods,
 * which must write and read its fields in the same order.
 */
package ru.welsavia.admodule.api.cookie.persistence;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableCookie implements Serializable {

    /**
     * Changing this value makes previously serialized cookies fail to deserialize.
     */
    private static final long serialVersionUID = -8594045714036645534L;

    /**
     * Transient because Cookie is not Serializable; its fields are written by hand below.
     */
    public transient Cookie cookie;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        // Session cookies are stored with an expiry of -1, which readObject turns back into a
        // cookie with no expiry set.
        out.writeLong(cookie.persistent() ? cookie.expiresAt() : -1L);
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads must follow exactly the order used by writeObject; any mismatch misreads the
        // stream or throws.
        Cookie.Builder builder = new Cookie.Builder();
        builder.name((String) in.readObject());
        builder.value((String) in.readObject());
        long expiresAt = in.readLong();
        if (expiresAt != -1L) builder.expiresAt(expiresAt);
        String domain = (String) in.readObject();
        builder.domain(domain);
        builder.path((String) in.readObject());
        if (in.readBoolean()) builder.secure();
        if (in.readBoolean()) builder.httpOnly();
        // Host-only cookies are rebuilt with hostOnlyDomain, which replaces the domain set above,
        // so the flag survives the round trip.
        if (in.readBoolean()) builder.hostOnlyDomain(domain);
        cookie = builder.build();
    }
}
