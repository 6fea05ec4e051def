package ru.valvonex.logging.applog;

import ru.valvonex.models.AppLog;

/**
 * The database the app log is kept in, read when the log is built for sending.
 */
public interface ILogDatabase {
    AppLog[] getAppLog();
}
