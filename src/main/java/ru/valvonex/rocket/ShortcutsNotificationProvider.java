/*
 * Supplies the notification part of an event for a launch from an app shortcut: a fixed campaign
 * and source, the content given at construction, and the change time read from the app start data.
 */
package ru.valvonex.rocket;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.models.BaseParamsContainer;

public class ShortcutsNotificationProvider implements Rocket.NotificationProvider {

    public final String mContent;

    public ShortcutsNotificationProvider(final String aContent) {
        mContent = aContent;
    }

    @Override
    public final JSONObject notification() {
        final JSONObject result = new JSONObject();
        final BaseParamsContainer appStartData = GrootHelper.getAppStartData();
        try {
            result
                    .put("campaign", "shortcuts")
                    .put("change_datetime", appStartData.get("n_change_datetime"))
                    .put("content", mContent)
                    .put("source", "shortcuts_android");
        } catch (JSONException e) {
            e.printStackTrace();
            // If any put fails, null is returned instead of a partly filled object.
            return null;
        }
        return result;
    }
}
