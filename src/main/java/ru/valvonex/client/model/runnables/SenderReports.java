/*
 * Reads stored reports from the database singleton and posts each one as model message 1007 on
 * EventBus, one message per report. A null result posts nothing.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.Database;
import ru.valvonex.db.Database$19;
import ru.valvonex.models.report.DatabaseReport;
import ru.valvonex.tools.EventBus;

public final class SenderReports implements Runnable {
    @Override
    public final void run() {
        final Database database = Database.getInstance();
        final DatabaseReport[] reports = database.doReadOperations(new Database$19(database));

        if (reports == null) return;

        for (final DatabaseReport report : reports) {
            EventBus.getInst().sendModelMessage(1007, report);
        }
    }
}
