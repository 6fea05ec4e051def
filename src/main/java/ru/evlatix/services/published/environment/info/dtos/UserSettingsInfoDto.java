/*
 * Carries user settings over Binder as a record prefixed by its own byte length. The writer
 * back-patches that length after writing the child-mode flag and an optional lock mode. The reader
 * uses the length to return early when the lock mode is absent from an older record, and to skip
 * any extra fields from a newer one.
 */
package ru.evlatix.services.published.environment.info.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import ru.evlatix.services.published.environment.info.dtos.enums.DeviceLockMode;

public class UserSettingsInfoDto implements Parcelable {
    public boolean isChildModeEnabled;
    public DeviceLockMode deviceLockMode;

    public static final Creator<UserSettingsInfoDto> CREATOR = new Creator() {
        public UserSettingsInfoDto createFromParcel(Parcel p) {
            UserSettingsInfoDto instance = new UserSettingsInfoDto();

            final int beginParcelingSize = p.dataPosition();
            final int parcelableSize = p.readInt();
            // A negative length returns an instance with isChildModeEnabled false and
            // deviceLockMode null. The parcel is left right after the length.
            if (parcelableSize < 0) return instance; // Blank
            try {

                instance.isChildModeEnabled = p.readInt() != 0;
                // Start partial version compatibility block
                if ((p.dataPosition() - beginParcelingSize) >= parcelableSize) return instance;
                // A 0 marker means the writer had a null deviceLockMode. Any other value means a
                // DeviceLockMode record follows.
                if (p.readInt() != 0) {
                    instance.deviceLockMode = DeviceLockMode.CREATOR.createFromParcel(p);
                } else {
                    instance.deviceLockMode = null;
                }
                // End partial version compatibility block
                final int realReadSize = p.dataPosition() - beginParcelingSize;
            } finally {
                // Always leaves the position at the record's end once the length is known, whether
                // reading finished, returned early or threw.
                p.setDataPosition(beginParcelingSize + parcelableSize);
            }

            return instance;
        }

        public UserSettingsInfoDto[] newArray(int size) {
            return new UserSettingsInfoDto[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        // flags are ignored
        final int startMarkPos = p.dataPosition();
        p.writeInt(0); // Write stub for start mark

        p.writeInt(isChildModeEnabled ? 1 : 0);
        if (deviceLockMode != null) {
            p.writeInt(1);
            deviceLockMode.writeToParcel(p, 0);
        } else {
            p.writeInt(0);
        }
        final int currentPos = p.dataPosition();
        p.setDataPosition(startMarkPos);
        // The back-patched length counts from the placeholder, so a set lock mode adds its own
        // bytes on top of the 12 used by the prefix, flag and marker.
        p.writeInt(currentPos - startMarkPos); // Write data real parcelable size
        // at start mark position
        p.setDataPosition(currentPos);
    }

}
