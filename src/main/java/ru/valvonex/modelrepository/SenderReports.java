package ru.valvonex.modelrepository;

import ru.valvonex.models.report.DatabaseReport;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.tools.EventBus;

/**
 * Класс отвечает за повторную отправку сообщений {@link DatabaseReport}, которые лежат в БД {@link DatabaseStorageSqliteImpl}.
 */

public final class SenderReports implements Runnable {
    @Override
    public final void run() {
        // Every stored report is queued again. Nothing is removed here: SenderReport deletes a
        // report only after it has been sent.
        for (final DatabaseReport report : DatabaseStorageSqliteImpl.getInstance().getReports()) {
            EventBus.getInst().sendModelMessage(1007, report);
        }
    }
}
