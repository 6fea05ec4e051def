/*
 * Registration error event; after the base registration fields it adds the exception code and
 * text.
 */
package ru.valvonex.models.groot;

public final class GrootRegistrationErrorData extends GrootRegistrationData {

	public GrootRegistrationErrorData(String eventName, int appVersion, int subsite, String pageName, int exceptionCode, String exceptionText) {
		super(eventName, appVersion, subsite, pageName);
		putPropsParam("exception_code", exceptionCode);
		putPropsParam("exception_text", exceptionText);
	}
}
