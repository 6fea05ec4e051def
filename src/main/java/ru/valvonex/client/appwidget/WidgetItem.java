/*
 * Converts short content info to one row of the widget_items SQLite table and back again for app
 * widgets. An item is built from content info, from a promo whose attached object is content info,
 * or from a cursor row. getSql defines the columns that getContentValues writes and the cursor
 * constructor reads. Booleans are stored as 1 or 0, and paid types are stored as one comma-joined
 * text value. A bitmap can be attached to an item but is never written to the table.
 */
package ru.valvonex.client.appwidget;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.PromoImage;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.ArrayUtils;

public class WidgetItem {

    public static final String ID = "id";
    public static final String NEEDRELOAD = "needreload";
    public static final String TITLE = "title";
    public static final String TITLE_STRING = "title_string";
    public static final String IS_VIDEO = "is_video";
    public static final String HD_AVAILABLE = "hd_available";
    public static final String PAID_TYPE = "paid_type";
    public static final String POSTER = "poster";
    public static final String WIDGET_ID = "widget_id";
    public static final String BLOCK_TYPE = "block_type";

    public static final String TABLE = "widget_items";
    private int appWidgetId = 0;
    private int blockType = 0;
    private Bitmap bitmap = null;
    private ShortContentInfo contentInfo = null;
    /**
     * Used to split the PAID_TYPE column on read; getContentValues joins with the same literal
     * comma.
     */
    private static final String CONTENT_PAID_TYPES_DELIMITER = ",";

    /**
     * Overwrites poster on the caller's own object, using the widget suffix string resource:
     * videos take getPoster and others take getThumb. appWidgetId and blockType stay 0 here.
     */
    public WidgetItem(ShortContentInfo contentInfo) {
        super();
        this.contentInfo = contentInfo;
        final String widgetSuffix = Presenter.getInst().getApplicationContext().getString(R.string.widget_suffix);
        contentInfo.poster = contentInfo.isVideo ? contentInfo.getPoster(widgetSuffix) : contentInfo.getThumb(widgetSuffix);
    }

    /**
     * The cast throws ClassCastException unless the promo's object_info is a ShortContentInfo. The
     * poster becomes the URL of the named promo image, or null when the promo has no such image.
     */
    public WidgetItem(Promo promo) {
        this.contentInfo = (ShortContentInfo) promo.object_info;
        final PromoImage image = promo.getImage("MobilePromo-1024x449");
        if (image != null) {
            contentInfo.poster = image.url;
        } else {
            contentInfo.poster = null;
        }
    }

    /**
     * Reads the cursor's current row, so the cursor must already be positioned on a row that has
     * every column created by getSql.
     */
    public WidgetItem(Cursor cursor) {
        ShortContentInfo info =  new ShortContentInfo();
        this.appWidgetId = cursor.getInt(cursor.getColumnIndex(WIDGET_ID));
        this.blockType = cursor.getInt(cursor.getColumnIndex(BLOCK_TYPE));
        info.id = cursor.getInt(cursor.getColumnIndex(ID));
        info.title = cursor.getString(cursor.getColumnIndex(TITLE));
        info.titleString = cursor.getString(cursor.getColumnIndex(TITLE_STRING));
        // A stored 1 gives true; 0 or any other value gives false.
        info.isVideo = cursor.getInt(cursor.getColumnIndex(IS_VIDEO)) == 1;
        info.needReload = cursor.getInt(cursor.getColumnIndex(NEEDRELOAD)) == 1;
        final String paid_types = cursor.getString(cursor.getColumnIndex(PAID_TYPE));
        // Null or empty text yields an empty array rather than null, so getPaidTypes on a
        // cursor-built item is not null.
        info.content_paid_types = !TextUtils.isEmpty(paid_types) ? ContentPaidType.fromTokens(TextUtils.split(paid_types, CONTENT_PAID_TYPES_DELIMITER)): new ContentPaidType[0];
        info.hd_available = cursor.getInt((cursor.getColumnIndex(HD_AVAILABLE))) == 1;
        info.poster = cursor.getString(cursor.getColumnIndex(POSTER));
        // Video rows get a Video wrapped around the same info object.
        if (info.isVideo) {
            Video video = new Video(info);
            info.video = video;
        }
        contentInfo = info;
    }

    /**
     * Column names and types must match the keys used in getContentValues and the cursor
     * constructor, so adding a column means changing all three.
     */
    public static String getSql() {
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("CREATE TABLE ").append(TABLE).append(" (");
        sqlBuilder.append(WIDGET_ID).append(" INTEGER, ");
        sqlBuilder.append(BLOCK_TYPE).append(" INTEGER, ");
        sqlBuilder.append(ID).append(" INTEGER, ");
        sqlBuilder.append(TITLE).append(" TEXT, ");
        sqlBuilder.append(TITLE_STRING).append(" TEXT, ");
        sqlBuilder.append(IS_VIDEO).append(" INTEGER, ");
        sqlBuilder.append(NEEDRELOAD).append(" INTEGER, ");
        sqlBuilder.append(PAID_TYPE).append(" TEXT, ");
        sqlBuilder.append(HD_AVAILABLE).append(" INTEGER, ");
        sqlBuilder.append(POSTER).append(" TEXT");
        sqlBuilder.append(");");
        return sqlBuilder.toString();
    }

    public int getId() {
        return contentInfo.id;
    }

    public String getTitle() {
        return contentInfo.title;
    }

    public String getTitleString() {
        return contentInfo.titleString;
    }

    public boolean isHdAvailable() {
        return contentInfo.hd_available;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Sets needReload to true on the shared info object before returning it, so a later
     * getContentValues call writes 1 to the NEEDRELOAD column.
     */
    public ShortContentInfo getShortContentInfo() {
        contentInfo.needReload = true;
        return contentInfo;
    }

    public boolean isVideo(){
        return contentInfo.isVideo;
    }

    public boolean isNeedReload(){
        return true;
    }

    public ContentPaidType[] getPaidTypes() {
        return contentInfo.content_paid_types;
    }

    public String getPoster(){
        return contentInfo.poster;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public int getBlockType() {
        return blockType;
    }

    /**
     * The widget id and block type come from the arguments, not from this item's fields.
     */
    public ContentValues getContentValues(final int id, final int blockType){
        final ContentValues cv = new ContentValues();
        cv.put(WIDGET_ID, id);
        cv.put(BLOCK_TYPE, blockType);
        cv.put(ID, contentInfo.id);
        cv.put(TITLE, contentInfo.title);
        cv.put(TITLE_STRING, contentInfo.titleString);
        if(contentInfo.isVideo){
            cv.put(IS_VIDEO, 1);
        }else{
            cv.put(IS_VIDEO, 0);
        }
        if(contentInfo.needReload){
            cv.put(NEEDRELOAD, 1);
        }else{
            cv.put(NEEDRELOAD, 0);
        }
        // An empty or null array is stored as SQL NULL, which the cursor constructor reads back as
        // an empty array. Two paid types become one string with their two tokens joined by a
        // comma.
        final String paidType = !ArrayUtils.isEmpty(contentInfo.content_paid_types) ? TextUtils.join(",", contentInfo.content_paid_types) : null;
        cv.put(PAID_TYPE, paidType);
        if(contentInfo.hd_available){
            cv.put(HD_AVAILABLE, 1);
        }else{
            cv.put(HD_AVAILABLE, 0);
        }
        cv.put(POSTER, contentInfo.poster);
        return cv;
    }
}
