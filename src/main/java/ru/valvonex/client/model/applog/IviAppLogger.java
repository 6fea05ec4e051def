/*
 * Routes app log entries by request URL. Entries for the device problem log endpoint are dropped,
 * entries for the catalogue endpoint are only stored in the Database, and all others are also sent
 * to Crashlytics.
 */
package ru.valvonex.client.model.applog;

import com.crashlytics.android.Crashlytics;

import ru.valvonex.db.Database;
import ru.valvonex.logging.applog.IAppLogger;
import ru.valvonex.models.AppLog;
import ru.valvonex.models.IviAppLog;

public final class IviAppLogger implements IAppLogger {
    @Override
    public void log(AppLog log) {
        final String url = log.getRequestUrl();
        if (!(url != null && url.contains("https://api.video-service.example/mobileapi/log/device/problem/v5/"))) {
            if (!(url != null && url.contains("https://api.video-service.example/mobileapi/catalogue/v5/"))) {
                try {
                    // Any Crashlytics failure is swallowed, so the entry is still stored below.
                    Crashlytics.log(log.toString());
                } catch (Throwable ignored) {}
            }
            Database.getInstance().addAppLog(new IviAppLog(log));
        }
    }
}
