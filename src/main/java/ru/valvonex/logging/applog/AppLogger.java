/*
 * Turns throwables into error records and passes records on to a delegate logger set from outside.
 * Both paths end in log(AppLog), which drops the record when sEnableLogging is false or
 * mCustomLogger is null. The static getInstance creates the single instance lazily under the class
 * lock.
 */
package ru.valvonex.logging.applog;

import ru.valvonex.models.AppLog;
import ru.valvonex.utils.ExceptionsUtils;

public final class AppLogger implements IAppLogger {
    public static boolean sEnableLogging;

    public static AppLogger sInstance;

    public IAppLogger mCustomLogger;

    private AppLogger() {}

    public synchronized static AppLogger getInstance() {
        if (sInstance == null) sInstance = new AppLogger();
        return sInstance;
    }

    public void log(Throwable throwable) {
        AppLog log = new AppLog();
        log.mRequestDate = System.currentTimeMillis();
        log.mRequestType = "error";
        // The message is the throwable's toString, a colon, then the stack trace text.
        log.mResponseMessage = throwable.toString() + ":" + ExceptionsUtils.getStackTrace(throwable);
        log(log);
    }

    @Override
    public void log(AppLog appLog) {
        if (!sEnableLogging) {
            return;
        }
        if (mCustomLogger != null) {
            mCustomLogger.log(appLog);
        }
    }
}
