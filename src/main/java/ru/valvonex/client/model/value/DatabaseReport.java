/*
 * Maps a stored report to and from the local "report" table. SQL_CREATE defines the schema, the
 * Cursor constructor reads one row back, and getContentValues turns any BaseReport into a row.
 * fill and build do nothing, since the body was already built before it was stored.
 * removeFromDatabase deletes the row after a successful send. writeToDatabase does nothing, so a
 * failed resend leaves the row where it is.
 */
package ru.valvonex.client.model.value;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import ru.valvonex.client.model.Database;
import ru.valvonex.framework.model.value.BaseReport;
import ru.valvonex.framework.model.value.Value;

public class DatabaseReport extends BaseReport
{
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_APP_VERSION = "app_version";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_EMAIL = "email";
    private static final String COLUMN_SUBJECT = "subject";
    private static final String COLUMN_BODY = "body";
    private static final String COLUMN_UID = "uid";

    public static final String TABLE = "report";
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE + " " +
            "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_APP_VERSION + " INTEGER," +
            COLUMN_NAME + " TEXT," +
            COLUMN_EMAIL + " TEXT," +
            COLUMN_SUBJECT + " TEXT," +
            COLUMN_BODY + " TEXT," +
            COLUMN_UID + " TEXT" + ");";
    public static final String SQL_SELECT = "SELECT * FROM " + TABLE;
    /**
     * Placeholder clause that selects a row by its id.
     */
    public static final String CLAUSE_DELETE = COLUMN_ID + " = ? ";

    @Value
    public int id;

    public DatabaseReport()
    {
    }

    public DatabaseReport(final Cursor cursor)
    {
        // Every column must be present in the cursor and the cursor must sit on a row. The id is
        // read last.
        this.appVersion = cursor.getInt(cursor.getColumnIndex(COLUMN_APP_VERSION));
        this.name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
        this.email = cursor.getString(cursor.getColumnIndex(COLUMN_EMAIL));
        this.subject = cursor.getString(cursor.getColumnIndex(COLUMN_SUBJECT));
        this.body = cursor.getString(cursor.getColumnIndex(COLUMN_BODY));
        this.uid = cursor.getString(cursor.getColumnIndex(COLUMN_UID));
        this.id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
    }

    /**
     * The id column is left out, so an insert gets a fresh autoincrement id. The appLog field has
     * no column and is not stored.
     */
    public static ContentValues getContentValues(final BaseReport report)
    {
        final ContentValues result = new ContentValues();

        result.put(COLUMN_APP_VERSION, report.appVersion);
        result.put(COLUMN_NAME, report.name);
        result.put(COLUMN_EMAIL, report.email);
        result.put(COLUMN_SUBJECT, report.subject);
        result.put(COLUMN_BODY, report.body);
        result.put(COLUMN_UID, report.uid);

        return result;
    }

    @Override
    public boolean fill(final Context context)
    {
        return true;
    }

    @Override
    public boolean build()
    {
        return true;
    }

    @Override
    public boolean needToBuildAppLog()
    {
        // True while no app log is attached. A report read from the table never has one.
        return this.appLog == null;
    }

    @Override
    public boolean needToSend()
    {
        return true;
    }

    @Override
    public void writeToDatabase()
    {
    }

    @Override
    public void removeFromDatabase()
    {
        Database.getInstance().deleteReport(this);
    }
}
