/*
 * Inspects a JSON response for an "error" field and turns it into one of two checked exceptions.
 * Error text containing "session error" gives the session exception; any other error text gives
 * the general bind exception.
 */
package ru.valvonex.client.utils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.logging.L;

public class VcasErrorHelper {
	
	public static class VcasBindSessionErrorException extends Exception{
		private static final long serialVersionUID = -1308229194625382448L;
	}
	
	public static class VcasBindErrorException extends Exception{
		private static final long serialVersionUID = -1623417489976078850L;
		
	}
	
	public static void checkSessionFailed(JSONObject content) throws VcasBindSessionErrorException, VcasBindErrorException{
		
		// Null content, or content without an error field, returns normally.
		if (content == null) return;
		String error = null;
        try {
            if (content.has("error")) {
                error = content.getString("error");
            }

            // The session case is tested first, because the general case below would otherwise
            // catch every error.
            if (error != null && error.contains("session error")) {
                throw new VcasBindSessionErrorException();
            }
            if (error != null) {
                throw new VcasBindErrorException();
            }
        } catch (JSONException e) {
            L.e(e);
        }
	}
}
