package ru.valvonex.mapping;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

/**
 * Reads back what SerializableWriter put on the parcel (mData), in the same order. A key that is
 * not the next one on the parcel reads as absent and leaves the parcel where it was.
 */
public class SerializableReader extends BaseValueReader<Parcel> {

    public SerializableReader(Parcel parcel) {
        super(parcel);
    }

    /** Moves past the key when it is the next one. */
    public boolean startReadField(String key) {
        final int position = mData.mPos;
        try {
            if (key.equals(mData.readString())) {
                return true;
            }
        } catch (RuntimeException ignored) {
            // the end of the parcel: no such field
        }
        mData.mPos = position;
        return false;
    }

    public String readString(String key) {
        return startReadField(key) ? mData.readString() : null;
    }

    public int readIntSafe() {
        return mData.readInt();
    }

    public Object readObject(String key) {
        return startReadField(key) ? Serializer.read(mData, Serializer.readClass(mData, Object.class)) : null;
    }

    @SuppressWarnings("unchecked")
    public <T> T[] readObjectArray(String key, Class<T> c) {
        if (!startReadField(key) || mData.readString() == null) {
            return null;
        }
        return Serializer.readArray(mData, c);
    }

    public <T> T[] readGenericArray(String key, Class<T> c) {
        return readObjectArray(key, c);
    }

    @Override
    public String[] readStringArray() {
        return Serializer.readStringArray(mData);
    }

    @Override
    public Iterator<String> iterator() {
        final String[] strings = readStringArray();
        return strings == null ? Collections.<String>emptyIterator() : Arrays.asList(strings).iterator();
    }
}
