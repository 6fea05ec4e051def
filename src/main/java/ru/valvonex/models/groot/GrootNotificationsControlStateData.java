/*
 * Tracking event with a name chosen by the caller, carrying the delivery and message category ids;
 * the page is always "profile".
 */
package ru.valvonex.models.groot;

public final class GrootNotificationsControlStateData extends BaseGrootTrackData {

    public GrootNotificationsControlStateData(final String eventName, final int appversion, final int subsite, final int deliveryCategoryId, final int messageCategoryId) {
        super(eventName, appversion, subsite);

        putPropsParam("delivery_category_id", deliveryCategoryId);
        putPropsParam("message_category_id", messageCategoryId);

        putPropsParam("page", "profile");
    }
}
