/*
 * Reports an exception to Firebase Crashlytics. On an out-of-memory error it first alerts the
 * views through EventBus, then logs device parameters, then records the throwable. Each reporting
 * step catches and prints its own failures, so a broken step never stops the later ones or throws
 * out of the handler.
 */
package ru.valvonex.client.logging;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ru.valvonex.client.app.AnalyticsDelegateImpl;
import ru.valvonex.logging.BaseExceptionHandler;
import ru.valvonex.logging.DeviceParametersLogger;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Analytics;

public class CrashlyticsExceptionHandler extends BaseExceptionHandler {
	@Override
	public final void handleException(Throwable exception, int id, int code, Bundle strings) {
		if (exception instanceof OutOfMemoryError) {
			// notifies the views about the out-of-memory error
			EventBus.sInstance.sendViewMessage(120922);
		}
		try {
			DeviceParametersLogger.writeCrashlyticsDeviceParameters(EventBus.sInstance.mContext);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

		AnalyticsDelegateImpl analyticsDelegate = Analytics.sAnalyticsDelegate;
		// A null exception or a missing delegate skips recording, but the device parameters above
		// have still been written.
		if ((analyticsDelegate != null) && (exception != null)) {
			try {
				FirebaseCrashlytics crashlytics = analyticsDelegate.mCrashlytics;
				if (crashlytics != null) {
					crashlytics.recordException(exception);
				}
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}
}
