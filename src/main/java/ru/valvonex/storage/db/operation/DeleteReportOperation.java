/*
 * Deletes the report row whose id equals the given DatabaseReport's id. Nothing changes if no row
 * matches.
 */
package ru.valvonex.storage.db.operation;

import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.models.report.DatabaseReport;
import ru.valvonex.storage.db.SimpleModifyOperations;

public class DeleteReportOperation extends SimpleModifyOperations {
    public final DatabaseReport mReport;

    public DeleteReportOperation(DatabaseReport report) {
        mReport = report;
    }

    @Override
    public final void doModifyOperations(SQLiteDatabase db) {
        db.delete("report", "id = ? ", new String[]{String.valueOf(mReport.id)});
    }
}
