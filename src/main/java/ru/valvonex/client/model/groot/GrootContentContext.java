/*
 * Parcelable pair of a ShortContentInfo and a rotator id, so payment and page events can say where
 * content was shown. writeToParcel and the Parcel constructor must keep the same field order: the
 * parcelable first, then the int.
 */
package ru.valvonex.client.model.groot;

import android.os.Parcel;
import android.os.Parcelable;

import ru.valvonex.framework.model.value.ShortContentInfo;

public class GrootContentContext implements Parcelable {

    public GrootContentContext(ShortContentInfo contentInfo, int rotatorId) {
        this.contentInfo = contentInfo;
        this.rotatorId = rotatorId;
    }

    /**
     * Needs the ShortContentInfo class loader to restore the nested parcelable.
     */
    private GrootContentContext(Parcel parcel) {
        contentInfo = parcel.readParcelable(ShortContentInfo.class.getClassLoader());
        rotatorId = parcel.readInt();
    }

    public ShortContentInfo contentInfo;
    public int rotatorId;

    public static final Creator<GrootContentContext> CREATOR = new Creator<GrootContentContext>() {

        @Override
        public GrootContentContext createFromParcel(Parcel source) {
            return new GrootContentContext(source);
        }

        @Override
        public GrootContentContext[] newArray(int count) {
            return new GrootContentContext[count];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(contentInfo, i);
        parcel.writeInt(rotatorId);
    }

}
