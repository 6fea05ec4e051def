/*
 * A mutable, Parcelable data record for one filter grid item. viewType selects which widget the
 * adapter creates, title and additionalInfo are displayed, checked holds the toggle state, and
 * type is reported on button clicks. writeToParcel and the Parcel constructor must handle the
 * fields in the same order (id, viewType, type, title, additionalInfo, checked as a byte, then
 * priority), or lists passed through fragment arguments unparcel into the wrong fields. equals and
 * hashCode are not overridden, so instances compare by identity.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.filters;

import android.os.Parcel;
import android.os.Parcelable;

public final class FiltersListModel implements Parcelable {

    public int id;
    public int viewType;
    public int type;
    public String title;
    public String additionalInfo;
    public boolean checked;
    public int priority;

    /**
     * The adapter's switch handles only these three values.
     */
    public static final int VIEWTYPE_CHECKBOX = 1;
    public static final int VIEWTYPE_RADIOBUTTON = 2;
    public static final int VIEWTYPE_FILTER_BUTTON = 3;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.viewType);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.additionalInfo);
        // checked is written as the byte 1 or 0; on reading, any nonzero byte becomes true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.priority);
    }

    public FiltersListModel() {
    }

    /**
     * Reads must follow exactly the order used in writeToParcel.
     */
    protected FiltersListModel(final Parcel in) {
        this.id = in.readInt();
        this.viewType = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.additionalInfo = in.readString();
        this.checked = in.readByte() != 0;
        this.priority = in.readInt();
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances, for example when FiltersFragment
     * calls getParcelableArrayList on its arguments.
     */
    public static final Parcelable.Creator<FiltersListModel> CREATOR = new Parcelable.Creator<FiltersListModel>() {
        @Override
        public FiltersListModel createFromParcel(final Parcel source) {
            return new FiltersListModel(source);
        }

        @Override
        public FiltersListModel[] newArray(final int size) {
            return new FiltersListModel[size];
        }
    };

    @Override
    public String toString() {
        return "FiltersListModel{" +
                "id=" + id +
                ", viewType=" + viewType +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", additionalInfo='" + additionalInfo + '\'' +
                ", checked=" + checked +
                ", priority=" + priority +
                '}';
    }
}
