/*
 * Stand-in for parts of the device vendor's device-info service SDK that are not in the tree (its
 * AIDL service interface and callback, the parcelable DTO, the listener, BuildConfig) and that no
 * registry serves: only what the SDK code in ru.evlatix.services.published.deviceinfo calls. The
 * service itself runs only on the vendor's devices.
 */
package ru.evlatix.services.published.deviceinfo;

import android.os.Parcel;
import android.os.Parcelable;

/** The device info the service sends: the device id. */
public final class PublicDeviceInfoDto implements Parcelable {
    private final String deviceId;

    public PublicDeviceInfoDto(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
    }

    public static final Creator<PublicDeviceInfoDto> CREATOR = new Creator<PublicDeviceInfoDto>() {
        @Override
        public PublicDeviceInfoDto createFromParcel(Parcel source) {
            return new PublicDeviceInfoDto(source.readString());
        }

        @Override
        public PublicDeviceInfoDto[] newArray(int size) {
            return new PublicDeviceInfoDto[size];
        }
    };
}
