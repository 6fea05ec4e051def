/*
 * Forwards exceptions to Rocket as errors tagged "android_global", sending the combined message
 * chain and the trace. handleException only schedules sendToRocket on a worker thread, and
 * sendToRocket does the actual work.
 */
package ru.valvonex.client.logging;

import android.os.Bundle;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.logging.BaseExceptionHandler;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.ThreadUtils;

public class RocketExceptionHandler extends BaseExceptionHandler {
	public static void sendToRocket(Throwable exception) {
		try {
			MainComponent mainComponent = AppComponentHolder.getInstance().mMainComponent;
			// With no component or no Rocket the exception is dropped silently, and any failure
			// while sending is printed, never rethrown.
			if (mainComponent != null) {
				Rocket rocket = mainComponent.rocket();
				if (rocket != null) {
					final String message = ExceptionsUtils.getAllMessages(exception);
					final String trace = ExceptionsUtils.getIviTrace(exception);
					rocket.error(message, "android_global", RocketBaseEvent.Details.EMPTY, trace);
				}
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	@Override
	public final void handleException(Throwable exception, int id, int code, Bundle strings) {
		ThreadUtils.runOnWorker(() -> sendToRocket(exception), true);
	}
}
