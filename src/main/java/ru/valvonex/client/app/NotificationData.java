/*
 * Holds the record of one shown notification and reads or writes it as a row of the
 * notification_data table, plus a check for whether it has outlived its two-day lifetime. A row
 * becomes an object through the Cursor constructor and goes back to column values through
 * getContentValues, which leaves out the row id. writeToDatabase and deleteFromDatabase pass this
 * object to the Database singleton. That singleton must exist before either is called.
 */
package ru.valvonex.client.app;

import android.content.ContentValues;
import android.database.Cursor;

import junit.framework.Assert;

import ru.valvonex.client.model.Database;
import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.Value;

/**
 * Класс, хранящий в себе данные об одном выведенном уведомлении и умеющий сам себя
 * отчищать, если он устарел.
 */
public class NotificationData extends BaseValue {
    /**
     * 3600 * 24 * 2 * 1000 = 172,800,000 ms. The L suffix makes the whole product a long.
     */
    private final static long NOTIFICATION_LIFE_TIME = 3600L * 24 * 2 * 1000; // 2 дня.

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TIMESTAMP = "timestamp";
    private static final String COLUMN_CONTENT_ID = "content_id";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_ATTEMPT = "attempt";
    private static final String COLUMN_DELIVERY_ID = "delivery_id";
    private static final String COLUMN_G_CAMPAIGN = "g_campaign";

    /**
     * Rows are matched by timestamp alone. The schema makes that column UNIQUE, so at most one row
     * matches.
     */
    public final static String CLAUSE_DELETE = COLUMN_TIMESTAMP + " = ? ";
    public final static String TABLE = "notification_data";
    /**
     * Because timestamp is UNIQUE, a second notification stored with the same millisecond value
     * breaks the constraint.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_TIMESTAMP + " INTEGER UNIQUE, " +
            COLUMN_CONTENT_ID + " INTEGER, " +
            COLUMN_TYPE + " INTEGER, " +
            COLUMN_ATTEMPT + " INTEGER, " +
            COLUMN_DELIVERY_ID + " TEXT, " +
            COLUMN_G_CAMPAIGN + " TEXT " +
            ");";
    /**
     * Rows come back ordered by timestamp ascending, so the oldest comes first.
     */
    public static final String SQL_SELECT = "SELECT * FROM " + TABLE + " ORDER BY " + COLUMN_TIMESTAMP;

    @Value
    public long mTimestamp;
    @Value
    public int mContentId;
    @Value
    public int mContentType;
    @Value
    public String mDeliveryId;
    @Value
    public String mGCampaign;
    @Value
    public int mAttempt;
    /**
     * Only the Cursor constructor fills this. Objects built from plain values keep 0.
     */
    @Value
    public int id;
    // код уведомления в БД

    public NotificationData() {
    }

    /**
     * The cursor must sit on a row that holds every column named here, as rows from SQL_SELECT do.
     * getColumnIndex returns -1 for a column that is absent.
     */
    public NotificationData(final Cursor cursor) {
        this.id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
        this.mTimestamp = cursor.getLong(cursor.getColumnIndex(COLUMN_TIMESTAMP));
        this.mContentId = cursor.getInt(cursor.getColumnIndex(COLUMN_CONTENT_ID));
        this.mContentType = cursor.getInt(cursor.getColumnIndex(COLUMN_TYPE));
        this.mAttempt = cursor.getInt(cursor.getColumnIndex(COLUMN_ATTEMPT));
        this.mDeliveryId = cursor.getString(cursor.getColumnIndex(COLUMN_DELIVERY_ID));
        this.mGCampaign = cursor.getString(cursor.getColumnIndex(COLUMN_G_CAMPAIGN));
    }

    public NotificationData(final int contentId, final int contentType, final String deliveryId, final String gCampaign,
                            final long timestamp, final int attempt) {
        this.mContentId = contentId;
        this.mContentType = contentType;
        this.mDeliveryId = deliveryId;
        this.mGCampaign = gCampaign;
        this.mTimestamp = timestamp;
        this.mAttempt = attempt;
    }

    public boolean isExpired() {
        // Expiry is strictly greater, so a notification exactly two days old is not yet expired.
        // One stamped three days ago gives 259,200,000 > 172,800,000 and is expired.
        return (System.currentTimeMillis() - mTimestamp) > NOTIFICATION_LIFE_TIME;
    }

    public void writeToDatabase() {
        Database database = Database.getInstance();
        // Throws junit's AssertionFailedError when no Database instance exists yet.
        Assert.assertNotNull(database);
        database.addNotification(this);
    }

    public void deleteFromDatabase() {
        Database database = Database.getInstance();
        Assert.assertNotNull(database);
        database.removeNotification(this);
    }

    /**
     * The id column is left out so that AUTOINCREMENT assigns it on insert.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TIMESTAMP, mTimestamp);
        values.put(COLUMN_CONTENT_ID, mContentId);
        values.put(COLUMN_TYPE, mContentType);
        values.put(COLUMN_ATTEMPT, mAttempt);
        values.put(COLUMN_DELIVERY_ID, mDeliveryId);
        values.put(COLUMN_G_CAMPAIGN, mGCampaign);
        return values;
    }
}
