/*
 * Tracking event "app_exception" with exception_type "crash".
 */
package ru.valvonex.models.groot;

public final class GrootUncaughtThrowableData extends BaseGrootTrackData {

	public GrootUncaughtThrowableData(int appversion, int subsite, Throwable ex) {
		super("app_exception", appversion, subsite);
		putPropsParam("exception_type", "crash");
		// Throwable.toString gives the class name, followed by ": message" when a message is set.
		putPropsParam("exception_code", ex.toString());
	}
}
