package ru.valvonex.models.report;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A BaseReport with its own fields, as its object map (ru.valvonex.processor.DatabaseReportObjectMap)
 * reads and writes it.
 */
public class DatabaseReport extends BaseReport {
    public int id;

    /** The table the reports wait in until they are sent, and its columns. */
    public static final String TABLE = "report";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_APP_VERSION = "app_version";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_SUBJECT = "subject";
    public static final String COLUMN_BODY = "body";
    public static final String COLUMN_UID = "uid";
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_APP_VERSION + " INTEGER,"
            + COLUMN_NAME + " TEXT,"
            + COLUMN_EMAIL + " TEXT,"
            + COLUMN_SUBJECT + " TEXT,"
            + COLUMN_BODY + " TEXT,"
            + COLUMN_UID + " TEXT);";
    public static final String SQL_SELECT = "SELECT * FROM " + TABLE;
    public static final String CLAUSE_DELETE = COLUMN_ID + " = ? ";

    public DatabaseReport() {
    }

    /** A stored report; the cursor stands on a row of the report table. */
    public DatabaseReport(final Cursor cursor) {
        appVersion = cursor.getInt(cursor.getColumnIndex(COLUMN_APP_VERSION));
        name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
        email = cursor.getString(cursor.getColumnIndex(COLUMN_EMAIL));
        subject = cursor.getString(cursor.getColumnIndex(COLUMN_SUBJECT));
        body = cursor.getString(cursor.getColumnIndex(COLUMN_BODY));
        uid = cursor.getString(cursor.getColumnIndex(COLUMN_UID));
        id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
    }

    /** The row of a report to store. */
    public static ContentValues getContentValues(final DatabaseReport report) {
        final ContentValues result = new ContentValues();
        result.put(COLUMN_APP_VERSION, report.appVersion);
        result.put(COLUMN_NAME, report.name);
        result.put(COLUMN_EMAIL, report.email);
        result.put(COLUMN_SUBJECT, report.subject);
        result.put(COLUMN_BODY, report.body);
        result.put(COLUMN_UID, report.uid);
        return result;
    }
}
