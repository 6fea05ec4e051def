/*
 * A notification delivery record mapped under its field names. It can be built from explicit
 * values or from a database cursor row with the columns id, timestamp, content_id, type, attempt,
 * delivery_id and g_campaign.
 */
package ru.valvonex.models;

import android.database.Cursor;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

@SuppressWarnings("unused")
public class NotificationData extends BaseValue {

    @Value
    public int id;

    @Value
    public int mAttempt;

    @Value
    public int mContentId;

    @Value
    public int mContentType;

    @Value
    public String mDeliveryId;

    @Value
    public String mGCampaign;

    @Value
    public long mTimestamp;



    /**
     * id stays 0 here; only the cursor constructor sets it.
     */
    public NotificationData(int contentId, int contentType, String deliveryId, String gcampaign, long timestamp, int attempt) {
        mContentId = contentId;
        mContentType = contentType;
        mDeliveryId = deliveryId;
        mGCampaign = gcampaign;
        mTimestamp = timestamp;
        mAttempt = attempt;
    }

    /**
     * The cursor must be positioned on a row; the type column feeds mContentType.
     */
    public NotificationData(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndex("id"));
        mTimestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        mContentId = cursor.getInt(cursor.getColumnIndex("content_id"));
        mContentType = cursor.getInt(cursor.getColumnIndex("type"));
        mAttempt = cursor.getInt(cursor.getColumnIndex("attempt"));
        mDeliveryId = cursor.getString(cursor.getColumnIndex("delivery_id"));
        mGCampaign = cursor.getString(cursor.getColumnIndex("g_campaign"));
    }

    public NotificationData() {
    }



}
