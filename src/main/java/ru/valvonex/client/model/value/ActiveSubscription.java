/*
 * Describes the user's current subscription as a GrandValue, with a CREATOR from getCreator so it
 * can travel in a Parcel. Each annotated field names the JSON key it is read from, and the end
 * dates stay as raw strings.
 */
package ru.valvonex.client.model.value;

import android.os.Parcelable;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.processor.Value;

public class ActiveSubscription extends GrandValue {
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String ACTIVE = "active";
    public static final String AUTO_PROLONG = "auto_prolong";
    public static final String AUTO_PROLONG_ID = "auto_prolong_id";
    public static final String AUTO_PROLONG_DURATION = "auto_prolong_duration";
    public static final String WAS_TRIAL = "was_trial";
    public static final String REAL_END = "real_end";
    public static final String AUTO_PROLONG_PRICE = "auto_prolong_price";
    public static final String DATE_END = "date_end";
    public static final Parcelable.Creator<ActiveSubscription> CREATOR = getCreator(ActiveSubscription.class);

    /**
     * SenderSubscriptionStatus passes this id to the status request.
     */
    @Value(key = ID)
    public int id;
    @Value(key = TYPE)
    public int type;
    /**
     * Kept as an int, not a boolean, as is wasTrial.
     */
    @Value(key = ACTIVE)
    public int active;
    @Value(key = AUTO_PROLONG)
    public boolean autoProlong;
    @Value(key = WAS_TRIAL)
    public int wasTrial;
    @Value(key = REAL_END)
    public String realEnd = null;
    @Value(key = DATE_END)
    public String dateEnd;
}
