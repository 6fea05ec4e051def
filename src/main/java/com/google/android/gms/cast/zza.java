/*
 * Rebuilds an AdBreakClipInfo from a parcel in the SafeParcel layout. It reads the object header
 * to learn where this object's data ends, then loops over tagged fields and stores each value by
 * its field number, skipping numbers it does not know. It checks that reading stopped exactly at
 * that end, then passes the twelve values to the constructor. newArray supplies typed arrays for
 * the Parcelable contract.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zza implements Parcelable.Creator {
    @Override 
    public final Object createFromParcel(Parcel parcel) {
        // The returned offset marks the end of this object's data, and the loop below reads fields
        // until dataPosition reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps this default, which is null for objects and 0 for
        // the two longs.
        String field2 = null;
        String field3 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        String field10 = null;
        String field12 = null;
        VastAdsRequest vastAdsRequest = null;
        long field11 = 0;
        long field4 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header, and the switch uses them
            // as the field number. Each reader still gets the whole header so it can find the
            // field's size.
            switch ((char) readInt) {
                case 2:
                    field2 = SafeParcelReader.createString(readInt, parcel);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(readInt, parcel);
                    break;
                case 4:
                    field4 = SafeParcelReader.readLong(readInt, parcel);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(readInt, parcel);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(readInt, parcel);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(readInt, parcel);
                    break;
                // The char literals here and below are just the field numbers 8, 9, 10, 12 and 13.
                case '\b':
                    field8 = SafeParcelReader.createString(readInt, parcel);
                    break;
                case '\t':
                    field9 = SafeParcelReader.createString(readInt, parcel);
                    break;
                case '\n':
                    field10 = SafeParcelReader.createString(readInt, parcel);
                    break;
                case 11:
                    field11 = SafeParcelReader.readLong(readInt, parcel);
                    break;
                case '\f':
                    field12 = SafeParcelReader.createString(readInt, parcel);
                    break;
                case '\r':
                    vastAdsRequest = (VastAdsRequest) SafeParcelReader.createParcelable(parcel, readInt, VastAdsRequest.CREATOR);
                    break;
                default:
                    // Unknown field numbers are skipped, so a parcel written with extra fields
                    // still parses.
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        // Fails if the reads did not finish exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(end, parcel);
        // The order of arguments is not the order of field numbers: field4 goes third and field11
        // goes tenth.
        return new AdBreakClipInfo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, vastAdsRequest);
    }

    @Override 
    public final Object[] newArray(int i) {
        return new AdBreakClipInfo[i];
    }
}
