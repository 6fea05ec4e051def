/*
 * Film block for a person page, built from JSON or from a Parcel through the hand-written CREATOR
 * rather than through @Value annotations. The JSON constructor reads four keys with lenient
 * helpers from GrandValue. writeToParcel and the Parcel constructor must keep the same field
 * order: id, title, description, then the catalogue array.
 */
package ru.valvonex.client.model.value;

import android.os.Parcel;

import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.value.ShortContentInfo;

/**
 * Блок фильмов для страницы персоны.
 */
public class VideoPersonBlock extends GrandValue {

    /**
     * Adds createFromJson to the usual Parcelable pair, so code that works from JSON can also
     * build this type through CREATOR.
     */
    public static final BaseCreator<VideoPersonBlock> CREATOR = new BaseCreator<VideoPersonBlock>() {

        @Override
        public VideoPersonBlock createFromParcel(Parcel in) {
            return new VideoPersonBlock(in);
        }

        @Override
        public VideoPersonBlock[] newArray(int size) {
            return new VideoPersonBlock[size];
        }

        @Override
        public VideoPersonBlock createFromJson(JSONObject json) {
            return new VideoPersonBlock(json);
        }

    };

    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String CATALOGUE = "catalogue";

    public ShortContentInfo[] catalogue = null;

    public String description = null;

    public int id = 0;

    public String title = null;

    public VideoPersonBlock() {
    }

    public VideoPersonBlock(Parcel in) {
        id = in.readInt();
        title = in.readString();
        description = in.readString();

        // Recreates each ShortContentInfo through its CREATOR; a null array written by
        // writeTypedArray comes back as null.
        catalogue = in.createTypedArray(ShortContentInfo.CREATOR);
    }

    public VideoPersonBlock(JSONObject json) {
        // A missing or non-numeric id becomes 0.
        id = json.optInt(ID);
        title = jsonOptString(json, TITLE);
        description = jsonOptString(json, DESCRIPTION);

        catalogue = jsonGetTypedArray(json, CATALOGUE, ShortContentInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);

        dest.writeTypedArray(catalogue, 0);
    }

}
