/*
 * Models one content item, with id, title, paid type, duration, watch time and attached Video
 * data. It can be built empty, from a JSON object or from a Parcel, and can be written back to a
 * Parcel or to JSON. The JSON constructor also builds a Video from the same object and copies the
 * paid type into it. The paid-type checks all pass content_paid_type to
 * ContentUtils.ContentPaidType.
 */
package ru.valvonex.framework.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.model.ContentUtils;
import ru.valvonex.framework.model.value.Video;

public class BaseContentInfo extends GrandValue implements IContent {

    public static final int ERO_GENRE_ID_1 = 162;
    public static final int ERO_GENRE_ID_2 = 169;

    public static final int KIND_VIDEO = 1;
    public static final int KIND_COMPILATION = 2;

    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String KIND = "kind";
    public static final String YEAR = "year";
    public static final String CONTENT_PAID_TYPE = "content_paid_type";
    public static final String CONTENT_PAID_TYPES = "content_paid_types";
    public static final String DURATION_MINUTES = "duration_minutes";
    public static final String WATCH_TIME = "watch_time";

    public static final String PAID_TYPE_AVOD = "AVOD";
    public static final String PAID_TYPE_SVOD = "SVOD";
    public static final String PAID_TYPE_TVOD = "TVOD";
    public static final String PAID_TYPE_EST = "EST";
    public static final String PAID_TYPE_DEFAULT = PAID_TYPE_AVOD;

    public int id;
    public String title;
    public String description;

    /**
     * Stays -1 only for objects from the empty or Parcel constructor; the JSON constructor uses
     * optInt, so an absent key gives 0 there.
     */
    public int kind = -1;
    public int year = 0;
    /**
     * Only the empty constructor keeps this AVOD default; the JSON and Parcel constructors replace
     * it with the value they read.
     */
    public String content_paid_type = PAID_TYPE_DEFAULT;
    /**
     * needreload and isVideo travel through the Parcel; needReloadPaidType does not, so a restored
     * object always has it false.
     */
    public boolean needreload = false;
    public boolean needReloadPaidType = false;
    public boolean isVideo = true;

    public int duration_minutes;

    public int watch_time;

    public String[] content_paid_types;

    public Video video = null;
    /**
     * Only the Parcel constructor assigns this, so after the JSON constructor it is null and is
     * then written to a Parcel as null.
     */
    public Video videoForPlayer = null;

    public BaseContentInfo() {
        // empty
    }

    public BaseContentInfo(JSONObject obj) {
        // optInt and optString do not throw: a missing id, kind, year or number becomes 0, and a
        // missing title or description becomes an empty string.
        id = obj.optInt(ID);
        title = obj.optString(TITLE);
        description = obj.optString(DESCRIPTION);

        kind = obj.optInt(KIND);
        year = obj.optInt(YEAR);
        content_paid_types = jsonGetStringArray(obj, CONTENT_PAID_TYPES);
        content_paid_type = jsonOptString(obj, CONTENT_PAID_TYPE);

        duration_minutes = obj.optInt(DURATION_MINUTES);
        watch_time = obj.optInt(WATCH_TIME);

        // The Video reads its own keys from the same object, then receives this item's paid type
        // so both agree.
        video = new Video(obj);
        video.content_paid_type = content_paid_type;
    }

    /**
     * Lets generic code build items from either a Parcel or a JSON object through one creator
     * object.
     */
    public static final BaseCreator<BaseContentInfo> CREATOR = new BaseCreator<BaseContentInfo>() {

        @Override
        public BaseContentInfo createFromParcel(Parcel source) {
            return new BaseContentInfo(source);
        }

        @Override
        public BaseContentInfo[] newArray(int size) {
            return new BaseContentInfo[size];
        }

        @Override
        public BaseContentInfo createFromJson(JSONObject object) {
            return new BaseContentInfo(object);
        }
    };

    /**
     * Fields must be read in exactly the order writeToParcel writes them: four ints, three
     * strings, the string array, two booleans, then the two Videos; any mismatch shifts every
     * later read. kind is not in the parcel, so it keeps its -1 initializer.
     */
    public BaseContentInfo(Parcel parcel) {
        id = parcel.readInt();
        year = parcel.readInt();
        duration_minutes = parcel.readInt();
        watch_time = parcel.readInt();
        title = parcel.readString();
        description = parcel.readString();
        content_paid_type = parcel.readString();
        content_paid_types = parcel.createStringArray();
        needreload = readBoolean(parcel);
        isVideo = readBoolean(parcel);

        // Either Video may be null; writeParcelable writes a null marker that readParcelable turns
        // back into null.
        video = parcel.readParcelable(Video.class.getClassLoader());
        videoForPlayer = parcel.readParcelable(Video.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(id);
        parcel.writeInt(year);
        parcel.writeInt(duration_minutes);
        parcel.writeInt(watch_time);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(content_paid_type);
        parcel.writeStringArray(content_paid_types);
        writeBoolean(parcel, needreload);
        writeBoolean(parcel, isVideo);
        parcel.writeParcelable(video, 0);
        parcel.writeParcelable(videoForPlayer, 0);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public boolean isFree() {
        return ContentUtils.ContentPaidType.isFree(content_paid_type);
    }

    public boolean isEst() {
        return ContentUtils.ContentPaidType.isEst(content_paid_type);
    }

    public boolean isTvod() {
        return ContentUtils.ContentPaidType.isTvod(content_paid_type);
    }

    public boolean isSvod() {
        return ContentUtils.ContentPaidType.isSvod(content_paid_type);
    }

    public boolean isPaid() {
        return ContentUtils.ContentPaidType.isPaid(content_paid_type);
    }

    /**
     * Writes content_paid_type but not content_paid_types, then merges the Video's own JSON into
     * the result; video must be non-null here, as it is after the JSON constructor.
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject result = new JSONObject();
        result.put(ID, id);
        result.put(TITLE, title);
        result.put(DESCRIPTION, description);

        result.put(KIND, kind);
        result.put(YEAR, year);
        result.put(CONTENT_PAID_TYPE, content_paid_type);

        result.put(DURATION_MINUTES, duration_minutes);
        result.put(WATCH_TIME, watch_time);

        appendJsonObject(result, video.toJSON());
        return result;
    }
}
