/*
 * Inserts a report's app version, name, email, subject, body and uid as a new row of the report
 * table.
 */
package ru.valvonex.storage.db.operation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.models.report.BaseReport;
import ru.valvonex.storage.db.ModifyOperations;

public class AddReportOperation implements ModifyOperations<Long> {
    public final BaseReport mReport;

    public AddReportOperation(BaseReport report) {
        mReport = report;
    }

    @Override
    public final Long modify(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("app_version", mReport.appVersion);
        values.put("name", mReport.name);
        values.put("email", mReport.email);
        values.put("subject", mReport.subject);
        values.put("body", mReport.body);
        values.put("uid", mReport.uid);

        // Returns the row id from insert, which is -1 when SQLite rejects the row, so a
        // non-negative value means the report was stored.
        return db.insert("report", null, values);
    }
}
