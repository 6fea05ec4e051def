package ru.valvonex.logging.applog;

import ru.valvonex.models.AppLog;

/**
 * Takes one application log entry; AppLogger, the database logger and the buffering loggers
 * implement it.
 */
public interface IAppLogger {

    void log(AppLog log);
}
