/*
 * Parcelable result of a partner token request, holding the token, its type, its expiry time and
 * an error code and message. writeToParcel emits a size header followed by the fields, and CREATOR
 * reads them back in the same order, stopping at the declared size. Fields missing from a shorter
 * payload keep their defaults, and bytes past the known fields are skipped.
 */
package ru.evlatix.services.auth.aidl;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class PartnerTokenResultDto implements Parcelable {
  public String partnerToken;
  public int errorCode = 0;
  public String errorMessage;
  public long tokenExpirationTime = 0;
  public String tokenType;

  public static final Parcelable.Creator<PartnerTokenResultDto> CREATOR = new Parcelable.Creator<PartnerTokenResultDto>() {
    @Override // android.os.Parcelable.Creator
    public PartnerTokenResultDto createFromParcel(Parcel parcel) {
      int dataPosition = parcel.dataPosition();
      int readInt = parcel.readInt();
      PartnerTokenResultDto partnerTokenResultDto = new PartnerTokenResultDto();
      try {
        if (readInt >= 4) {
          // Each field is read only while bytes remain inside the declared size, so a payload that
          // ends early leaves the later fields at their defaults of 0 or null.
          if (parcel.dataPosition() - dataPosition < readInt) {
            partnerTokenResultDto.errorCode = parcel.readInt();
          }
          if (parcel.dataPosition() - dataPosition < readInt) {
            partnerTokenResultDto.errorMessage = parcel.readString();
          }
          if (parcel.dataPosition() - dataPosition < readInt) {
            partnerTokenResultDto.tokenExpirationTime = parcel.readLong();
          }
          if (parcel.dataPosition() - dataPosition < readInt) {
            partnerTokenResultDto.partnerToken = parcel.readString();
          }
          if (parcel.dataPosition() - dataPosition < readInt) {
            partnerTokenResultDto.tokenType = parcel.readString();
          }
        } else {
          throw new BadParcelableException("Parcelable too small");
        }
      } finally {
        // This runs even after an exception, leaving the parcel just past this object; the check
        // rejects a size that would push start plus size past Integer.MAX_VALUE.
        if (dataPosition > Integer.MAX_VALUE - readInt) {
          throw new BadParcelableException("Overflow in the size of parcelable");
        }
        parcel.setDataPosition(dataPosition + readInt);
      }
      return partnerTokenResultDto;
    }

    @Override // android.os.Parcelable.Creator
    public PartnerTokenResultDto[] newArray(int size) {
      return new PartnerTokenResultDto[size];
    }
  };

  @Override // android.os.Parcelable
  public final int describeContents() {
    return 0;
  }

  @Override // android.os.Parcelable
  public final void writeToParcel(Parcel parcel, int i) {
    int dataPosition = parcel.dataPosition();
    // Placeholder for the size header, overwritten once the fields are written and their total
    // length is known.
    parcel.writeInt(0);
    parcel.writeInt(errorCode);
    parcel.writeString(errorMessage);
    parcel.writeLong(tokenExpirationTime);
    parcel.writeString(partnerToken);
    parcel.writeString(tokenType);
    int dataPosition2 = parcel.dataPosition();
    parcel.setDataPosition(dataPosition);
    // The size includes the 4-byte header: a start of 100 and an end of 140 store 40, which the
    // reader adds back to 100 to land at 140.
    parcel.writeInt(dataPosition2 - dataPosition);
    parcel.setDataPosition(dataPosition2);
  }
}
