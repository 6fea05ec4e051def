/*
 * Stores IviAppLog rows in the table table_app_log of the shared Database and reads them back
 * newest first, with a helper that dumps them to the log.
 */
package ru.valvonex.client.model.applog;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.model.Database;
import ru.valvonex.framework.utils.L;

public class AppLogProvider {

    public static long insert(IviAppLog log) {
        SQLiteDatabase db = Database.getInstance().getWritableDatabase();
        // The new row id, or -1 if SQLite refuses the insert, is written back into log.id so that
        // a later update can find the row.
        log.id = db.insert("table_app_log", null, log.getContentValues());

        return log.id;
    }

    public static int update(IviAppLog log) {
        SQLiteDatabase db = Database.getInstance().getWritableDatabase();
        // Matches on _id and returns the number of rows changed, which is 0 when the id is absent.
        int res = db.update("table_app_log", log.getContentValues(), "_id" + "=?", new String[]{String.valueOf(log.id)});

        return res;
    }



    public static List<IviAppLog> queryAll() {
        List<IviAppLog> result = new ArrayList<>();
        SQLiteDatabase db = Database.getInstance().getReadableDatabase();

        Cursor cursor = db.query("table_app_log", null,
                null, null, null, null, "_id" + " DESC");

        if (cursor != null) {
            try {
                result = new ArrayList<>(cursor.getCount());

                // On an empty cursor, moveToFirst leaves it after the last row, so the loop is
                // skipped and an empty list is returned; the finally block closes the cursor even
                // if building a row throws.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    IviAppLog appLog = new IviAppLog(cursor);
                    result.add(appLog);
                    cursor.moveToNext();
                }
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    public static void printLogs(){
        List<IviAppLog> logs = AppLogProvider.queryAll();
        L.ee("Logs count:" + logs.size());

         for (int i = 0; i < logs.size(); i++){
             IviAppLog log =logs.get(i);
             L.ee("App log:" + i + " - " + log.toString());
         }
    }
}
