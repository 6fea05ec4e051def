/*
 * Writes app log entries to the SQLite database, either through a BufferedLogger or directly, as a
 * feature toggle decides at construction; DatabaseLoggerImpl converts each AppLog to an IviAppLog
 * and saves it on the database executor.
 */
package ru.valvonex.storage.db;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.logging.applog.BufferedLogger;
import ru.valvonex.logging.applog.IAppLogger;
import ru.valvonex.models.AppLog;
import ru.valvonex.models.IviAppLog;
import ru.valvonex.tools.EventBus;

public class DatabaseLogger
        implements IAppLogger {

    public final IAppLogger mLogger;

    public DatabaseLogger() {
        final IAppLogger realLogger = new DatabaseLoggerImpl();
        // The toggle is read once here, so switching it later does not change an existing logger.
        mLogger = AppConfiguration.FeatureToggles.Toggle.LOGS_WRITING_OPTIMIZATION.isOn()
                ? new BufferedLogger(realLogger)
                : realLogger;
    }

    @Override
    public void log(final AppLog appLog) {
        mLogger.log(appLog);
    }

    public static class DatabaseLoggerImpl
            implements IAppLogger {

        private DatabaseLoggerImpl() {
        }

        @Override
        public void log(final AppLog appLog) {
            final EventBus eventBus = EventBus.sInstance;

            // The database context comes from the EventBus, so without an instance the entry is
            // dropped.
            if (eventBus != null) {
                final DatabaseStorageSqliteImpl db = DatabaseStorageSqliteImpl.getInstance(eventBus.mContext);
                final IviAppLog entry = new IviAppLog(appLog);
                // The write is queued on DB_EXECUTOR, so log returns before the entry is saved.
                DatabaseStorageSqliteImpl.DB_EXECUTOR.execute(() -> db.saveEntry(entry));
            }
        }

    }
}
