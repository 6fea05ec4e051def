/*
 * Writes each AppLog to the database as an IviAppLog, using the EventBus context. If no EventBus
 * instance exists yet, the entry is dropped.
 */
package ru.valvonex.db;

import ru.valvonex.logging.applog.IAppLogger;
import ru.valvonex.models.AppLog;
import ru.valvonex.models.IviAppLog;
import ru.valvonex.tools.EventBus;

public final class DatabaseLogger implements IAppLogger {
    @Override
    public void log(AppLog appLog) {
        final EventBus eventBus = EventBus.getInst();
        if (eventBus != null) {
            ru.valvonex.db.Database.getInstance(eventBus.mContext).insertAppLog(new IviAppLog(appLog));
        }
    }
}
