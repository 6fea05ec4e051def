/*
 * Model of a titled group with content and compilation counts and thumbnail images, built from a
 * Parcel or a JSON object through its creator. The Parcel constructor and writeToParcel share one
 * fixed field order: id, content_count, compilation_count, title, thumbnails. getThumb gives the
 * first thumbnail's path, and getThumb(size) appends a size suffix to it. None of the constructors
 * or writeToParcel touch the content array.
 */
package ru.valvonex.client.model.value;

import android.os.Parcel;

import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;
import ru.valvonex.framework.model.value.Image;

public class Selection extends GrandValue {

    public static final String COMPILATION_COUNT = "compilation_count";
    public static final String CONTENT_COUNT = "content_count";
    public static final String THUMBNAILS = "thumbnails";

    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final BaseCreator<Selection> CREATOR = new BaseCreator<Selection>() {

        @Override
        public Selection createFromParcel(Parcel source) {
            return new Selection(source);
        }

        @Override
        public Selection[] newArray(int size) {
            return new Selection[size];
        }

        @Override
        public Selection createFromJson(JSONObject jsonObject) {
            return new Selection(jsonObject);
        }
    };

    public Selection() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * field.
     */
    public Selection(Parcel in) {
        this.id = in.readInt();
        this.content_count = in.readInt();
        this.compilation_count = in.readInt();
        this.title = in.readString();
        this.thumbnails = in.createTypedArray(Image.CREATOR);
    }

    public Selection(JSONObject jsonObject) {
        // optInt yields 0 for a missing or non-numeric key, so absent ids and counts become 0.
        this.id = jsonObject.optInt(ID);
        this.title = jsonOptString(jsonObject, TITLE);
        this.content_count = jsonObject.optInt(CONTENT_COUNT);
        this.compilation_count = jsonObject.optInt(COMPILATION_COUNT);
        this.thumbnails = jsonGetTypedArray(jsonObject, THUMBNAILS, Image.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.content_count);
        dest.writeInt(this.compilation_count);
        dest.writeString(this.title);
        dest.writeTypedArray(this.thumbnails, 0);
    }

    @Value(key = ID)
    public int id = 0;

    @Value(key = TITLE)
    public String title = null;

    @Value(key = CONTENT_COUNT)
    public int content_count;

    @Value(key = COMPILATION_COUNT)
    public int compilation_count;

    @Value(key = THUMBNAILS)
    public Image[] thumbnails = null;

    public String getThumb() {
        // Returns an empty string, not null, when there are no thumbnails or the first is null;
        // the first entry's path may itself still be null.
        return null != thumbnails && thumbnails.length > 0 && null != thumbnails[0] ? thumbnails[0].path : "";
    }

    public String getThumb(String size) {
        final String thumb = getThumb();
        // The null check covers a null path; with no thumbnails the empty string makes the result
        // just size itself.
        return null == thumb ? null : thumb + size;
    }

    public ShortContentInfo[] content;
}
