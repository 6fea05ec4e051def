/*
 * Moves screen state over Binder as a length-prefixed record, so peers with different field sets
 * can still read each other. writeToParcel reserves an int, writes the fields, then fills in the
 * total size. createFromParcel uses that size to stop early on shorter records and to skip fields
 * it does not know.
 */
package ru.evlatix.services.published.environment.info.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import ru.evlatix.services.published.environment.info.dtos.enums.DreamState;

public class ScreenStateDto implements Parcelable {
    public boolean isNoScreenModeEnabled;
    public DreamState dreamState;

    public static final Creator<ScreenStateDto> CREATOR = new Creator() {
        public ScreenStateDto createFromParcel(Parcel p) {
            ScreenStateDto instance = new ScreenStateDto();

            final int beginParcelingSize = p.dataPosition();
            final int parcelableSize = p.readInt();
            // A negative size yields the defaults (false and null). The return comes before the
            // try, so the parcel stays just after the size int.
            if (parcelableSize < 0) return instance; // Blank
            try {

                instance.isNoScreenModeEnabled = p.readInt() != 0;
                // Start partial version compatibility block
                if ((p.dataPosition() - beginParcelingSize) >= parcelableSize) return instance;
                if (p.readInt() != 0) {
                    instance.dreamState = DreamState.CREATOR.createFromParcel(p);
                } else {
                    instance.dreamState = null;
                }
                // End partial version compatibility block
                final int realReadSize = p.dataPosition() - beginParcelingSize;
            } finally {
                // Runs on every path after the size is read, including the early return, and jumps
                // past trailing fields a newer writer may have added.
                p.setDataPosition(beginParcelingSize + parcelableSize);
            }

            return instance;
        }

        public ScreenStateDto[] newArray(int size) {
            return new ScreenStateDto[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        // flags are ignored
        final int startMarkPos = p.dataPosition();
        p.writeInt(0); // Write stub for start mark

        p.writeInt(isNoScreenModeEnabled ? 1 : 0);
        if (dreamState != null) {
            p.writeInt(1);
            dreamState.writeToParcel(p, 0);
        } else {
            p.writeInt(0);
        }
        final int currentPos = p.dataPosition();
        p.setDataPosition(startMarkPos);
        // The size includes the size int itself. For example, a true flag with a null dreamState
        // gives 4 + 4 + 4 = 12.
        p.writeInt(currentPos - startMarkPos); // Write data real parcelable size
        // at start mark position
        p.setDataPosition(currentPos);
    }

}
