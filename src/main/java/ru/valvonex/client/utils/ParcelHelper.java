/*
 * Writes string arrays to a Parcel behind a length prefix, using -1 to mark null.
 */
package ru.valvonex.client.utils;

import android.os.Parcel;

public class ParcelHelper {
    public static void writeStringArray(final Parcel dest, final String val[]) {
        dest.writeInt((val == null ? -1 : val.length));
        if (val != null) {
            dest.writeStringArray(val);
        }
    }

    public static void readStringArray(final Parcel source, final String val[]) {
        // The prefix is read first. On -1 nothing more is read and val is left unchanged;
        // otherwise val must already have the written length.
        int N = source.readInt();
        if (N != -1) {
            source.readStringArray(val);
        }
    }
}
