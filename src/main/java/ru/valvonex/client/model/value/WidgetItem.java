/*
 * Row model for app widget content, stored in the widget_items SQLite table and backed by one
 * ShortContentInfo. It can be built from a content item, a promo or a cursor row. getContentValues
 * writes the same columns that the cursor constructor reads, stores booleans as 1 or 0, and takes
 * the widget and block ids from the caller. The bitmap is held only in memory and is not written
 * to the table.
 */
package ru.valvonex.client.model.value;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;

import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.PromoImage;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class WidgetItem {

	public static final String TABLE = "widget_items";
	

	/**
	 * Size segment passed to getPoster or getThumb when a widget item is made from content.
	 */
	private static final String POSTER_SUFFIX = "/172x264/";
	
	public static final String WIDGET_ID = "widget_id";
	public static final String BLOCK_TYPE = "block_type";
	public static final String ID = "id";
	public static final String TITLE = "title";
	public static final String TITLE_STRING = "title_string";
	public static final String IS_VIDEO = "is_video";
    public static final String NEEDRELOAD = "needreload";
	public static final String PAID_TYPE = "paid_type";
	public static final String HD_AVAILABLE = "hd_available";
	public static final String POSTER = "poster";

    private int appWidgetId;
    private int blockType;
    private Bitmap bitmap;
    private ShortContentInfo contentInfo;
	

    /**
     * Keeps the caller's ShortContentInfo itself rather than a copy, so overwriting its poster
     * here also changes the object the caller holds. Video items take their poster from getPoster,
     * and all other items take it from getThumb.
     */
    public WidgetItem(ShortContentInfo contentInfo) {
        appWidgetId = 0;
        blockType = 0;
        bitmap = null;
        this.contentInfo = null;
        this.contentInfo = contentInfo;
        if (this.contentInfo.isVideo) {
            this.contentInfo.poster = this.contentInfo.getPoster(POSTER_SUFFIX);
        } else {
            this.contentInfo.poster = this.contentInfo.getThumb(POSTER_SUFFIX);
        }
    }

    /**
     * Reads each column by name, and an integer flag counts as true only when it equals 1.
     * appWidgetId and blockType come from the row here, while the other constructors leave both at
     * 0.
     */
    public WidgetItem(Cursor cursor) {
        appWidgetId = 0;
        blockType = 0;
        bitmap = null;
        contentInfo = null;
        ShortContentInfo contentInfo = new ShortContentInfo();
        appWidgetId = cursor.getInt(cursor.getColumnIndex(WIDGET_ID));
        blockType = cursor.getInt(cursor.getColumnIndex(BLOCK_TYPE));
        contentInfo.id = cursor.getInt(cursor.getColumnIndex(ID));
        contentInfo.title = cursor.getString(cursor.getColumnIndex(TITLE));
        contentInfo.titleString = cursor.getString(cursor.getColumnIndex(TITLE_STRING));
        int isVideo = cursor.getInt(cursor.getColumnIndex(IS_VIDEO));
        contentInfo.isVideo = isVideo == 1;
        int needreload = cursor.getInt(cursor.getColumnIndex(NEEDRELOAD));
        contentInfo.needreload = needreload == 1;
        contentInfo.content_paid_type = cursor.getString(cursor.getColumnIndex(PAID_TYPE));
        int hd_available = cursor.getInt(cursor.getColumnIndex(HD_AVAILABLE));
        contentInfo.hd_available = hd_available == 1 ? true : false;
        contentInfo.poster = cursor.getString(cursor.getColumnIndex(POSTER));
        this.contentInfo = contentInfo;
    }

    /**
     * Casts promo.objectInfo to ShortContentInfo, so a promo holding another type throws
     * ClassCastException here. The poster becomes the URL of the named promo image, or null when
     * that image is absent, and the promo's own object is changed in place.
     */
    public WidgetItem(Promo promo) {
        appWidgetId = 0;
        blockType = 0;
        bitmap = null;
        contentInfo = null;
        contentInfo = (ShortContentInfo) promo.objectInfo;
        PromoImage image = promo.getImage("MobilePromo-1024x449");
        contentInfo.poster = image != null ? image.url : null;
    }

    /**
     * The column names must match those used by getContentValues and the Cursor constructor. The
     * table has no primary key, so the same content id can appear in several rows.
     */
    public static String getSql() {
		StringBuilder builder = new StringBuilder();
		
		builder.append("CREATE TABLE ").append(TABLE).append(" (");
		builder.append(WIDGET_ID).append(" INTEGER, ");
		builder.append(BLOCK_TYPE).append(" INTEGER, ");
		builder.append(ID).append(" INTEGER, ");
		builder.append(TITLE).append(" TEXT, ");
		builder.append(TITLE_STRING).append(" TEXT, ");
		builder.append(IS_VIDEO).append(" INTEGER, ");
        builder.append(NEEDRELOAD).append(" INTEGER, ");
		builder.append(PAID_TYPE).append(" TEXT, ");
		builder.append(HD_AVAILABLE).append(" INTEGER, ");
		builder.append(POSTER).append(" TEXT");
		builder.append(");");
		return builder.toString();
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

    public void setBitmap(Bitmap bmp) {
        bitmap = bmp;
    }

    /**
     * Sets needreload to true on the shared object before returning it, so a later
     * getContentValues stores 1 in the needreload column.
     */
    public ShortContentInfo getShortContentInfo() {
        contentInfo.needreload = true;
        return contentInfo;
    }

    public boolean isVideo() {
        return contentInfo.isVideo;
    }

    public boolean isNeedReload() {
        return true;
    }

    public String getContentPaidType() {
        return contentInfo.content_paid_type;
    }

    public String getPoster() {
        return contentInfo.poster;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public int getBlockType() {
        return blockType;
    }

    /**
     * The stored ids are the arguments, not the appWidgetId and blockType fields, so a row can be
     * written under a different widget than the one it was read from.
     */
    public ContentValues getContentValues(int appWidgetId, int blockType) {
        ContentValues values = new ContentValues();

        values.put(WIDGET_ID, appWidgetId);
        values.put(BLOCK_TYPE, blockType);
        values.put(ID, contentInfo.id);
        values.put(TITLE, contentInfo.title);
        values.put(TITLE_STRING, contentInfo.titleString);
        if (contentInfo.isVideo) {
            values.put(IS_VIDEO, 1);
        } else {
            values.put(IS_VIDEO, 0);
        }
        if (contentInfo.needreload) {
            values.put(NEEDRELOAD, 1);
        } else {
            values.put(NEEDRELOAD, 0);
        }

        values.put(PAID_TYPE, contentInfo.content_paid_type);

        if (contentInfo.hd_available) {
            values.put(HD_AVAILABLE, 1);
        } else {
            values.put(HD_AVAILABLE, 0);
        }

        values.put(POSTER, contentInfo.poster);

        return values;
    }

}
