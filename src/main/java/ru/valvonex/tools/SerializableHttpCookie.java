/*
 * Wraps an HttpCookie for Java serialization: the cookie field is transient, so writeObject and
 * readObject carry its fields by hand, in a fixed order, and readObject builds a new HttpCookie
 * from them.
 */
package ru.valvonex.tools;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * An HttpCookie that can be written with Java serialization, so PersistentCookieStore can keep it
 * in preferences. Name, value, comment, comment URL, domain, max age, path, ports, version and the
 * secure and discard flags are kept.
 */
public class SerializableHttpCookie implements Serializable {

    /**
     * This is the id stored with each serialized object; changing it makes cookies already stored
     * fail to read back, with InvalidClassException.
     */
    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * It is transient, so default serialization skips it; readObject assigns a freshly built
     * cookie.
     */
    public transient HttpCookie mCookie;

    public SerializableHttpCookie(final HttpCookie cookie) {
        mCookie = cookie;
    }

    /**
     * readObject reads these fields back in the same order and with the same types, so adding,
     * removing or reordering a field here breaks reading of cookies already stored.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.writeObject(mCookie.getName());
        out.writeObject(mCookie.getValue());
        out.writeObject(mCookie.getComment());
        out.writeObject(mCookie.getCommentURL());
        out.writeObject(mCookie.getDomain());
        out.writeLong(mCookie.getMaxAge());
        out.writeObject(mCookie.getPath());
        out.writeObject(mCookie.getPortlist());
        out.writeInt(mCookie.getVersion());
        out.writeBoolean(mCookie.getSecure());
        out.writeBoolean(mCookie.getDiscard());
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        final String name = (String) in.readObject();
        final String value = (String) in.readObject();
        // HttpCookie's constructor takes the name and value, so they are written and read first;
        // every other field is set afterwards through its setter.
        mCookie = new HttpCookie(name, value);
        mCookie.setComment((String) in.readObject());
        mCookie.setCommentURL((String) in.readObject());
        mCookie.setDomain((String) in.readObject());
        mCookie.setMaxAge(in.readLong());
        mCookie.setPath((String) in.readObject());
        mCookie.setPortlist((String) in.readObject());
        mCookie.setVersion(in.readInt());
        mCookie.setSecure(in.readBoolean());
        mCookie.setDiscard(in.readBoolean());
    }
}
