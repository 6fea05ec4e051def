/*
 * An AppLog record that can be copied from another AppLog, read from a database cursor row, or
 * turned into ContentValues for such a row. The cursor constructor and getContentValues use the
 * same column names for the same eight fields. A row written from getContentValues therefore reads
 * back into the same fields.
 */
package ru.valvonex.models;

import android.content.ContentValues;
import android.database.Cursor;

/** @noinspection UnusedDeclaration*/
public class IviAppLog extends AppLog {

    /**
     * Copies the eight request and response fields of appLog one by one.
     */
    public IviAppLog(final AppLog appLog) {
        this.mRequestDate = appLog.mRequestDate;
        this.mRequestType = appLog.mRequestType;
        this.mHttpMethod = appLog.mHttpMethod;
        this.mRequestUrl = appLog.mRequestUrl;
        this.mParams = appLog.mParams;
        this.mResponseCode = appLog.mResponseCode;
        this.mResponseMessage = appLog.mResponseMessage;
        this.mResponseTime = appLog.mResponseTime;
    }

    /**
     * Columns are looked up by name, so their order in the query does not matter; the cursor must
     * already be positioned on a row.
     */
    public IviAppLog(final Cursor cursor) {
        final int idIndex = cursor.getColumnIndex("_id");
        final long id = cursor.getLong(idIndex);

        final int dateIndex = cursor.getColumnIndex("request_date");
        mRequestDate = cursor.getLong(dateIndex);

        final int typeIndex = cursor.getColumnIndex("request_type");
        this.mRequestType = cursor.getString(typeIndex);

        final int methodIndex = cursor.getColumnIndex("http_method");
        this.mHttpMethod = cursor.getString(methodIndex);

        final int pathIndex = cursor.getColumnIndex("request_url");
        this.mRequestUrl = cursor.getString(pathIndex);

        final int paramsIndex = cursor.getColumnIndex("request_params");
        this.mParams = cursor.getString(paramsIndex);

        final int responseCodeIndex = cursor.getColumnIndex("response_code");
        this.mResponseCode = cursor.getInt(responseCodeIndex);

        final int responseMessageIndex = cursor.getColumnIndex("response_message");
        this.mResponseMessage = cursor.getString(responseMessageIndex);

        // The response_date column feeds mResponseTime, just as getContentValues writes
        // mResponseTime under response_date.
        final int responseTimeIndex = cursor.getColumnIndex("response_date");
        this.mResponseTime = cursor.getLong(responseTimeIndex);
    }

    /** The row of table_app_log, under the columns the cursor constructor reads. */
    public ContentValues getContentValues() {
        // Holds only the eight record columns; the _id column is not among them.
        final ContentValues values = new ContentValues();
        values.put("request_date", mRequestDate);
        values.put("request_type", mRequestType);
        values.put("http_method", mHttpMethod);
        values.put("request_url", mRequestUrl);
        values.put("request_params", mParams);
        values.put("response_code", mResponseCode);
        values.put("response_message", mResponseMessage);
        values.put("response_date", mResponseTime);
        return values;
    }
}
