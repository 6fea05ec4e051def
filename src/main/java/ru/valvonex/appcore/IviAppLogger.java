package ru.valvonex.appcore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ru.valvonex.db.Database;
import ru.valvonex.logging.applog.IAppLogger;
import ru.valvonex.models.AppLog;
import ru.valvonex.models.IviAppLog;

/**
 * Writes each app log to the database, and to the Crashlytics log unless it is the catalogue request's;
 * logs of the device-problem request itself are dropped.
 */
public final class IviAppLogger implements IAppLogger {
    @Override
    public void log(AppLog log) {
        final String url = log.mRequestUrl;
        if (!(url != null && url.contains("https://api.video-service.example/mobileapi/log/device/problem/v5/"))) {
            if (!(url != null && url.contains("https://api.video-service.example/mobileapi/catalogue/v5/"))) {
                // Any Crashlytics failure is swallowed so the database write below still happens.
                try {
                    FirebaseCrashlytics.getInstance().log(log.toString());
                } catch (Throwable ignored) {}
            }
            Database.getInstance().insertAppLog(new IviAppLog(log));
        }
    }
}
