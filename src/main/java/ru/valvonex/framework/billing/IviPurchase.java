/*
 * Holds one purchase record mapped to and from JSON through @Value fields. The six timestamps are
 * converted separately in read and write between ISO 8601 strings and long values. Query methods
 * classify the purchase by ownership type and object type, and check expiry against the current
 * clock, which assumes the timestamps are epoch milliseconds. Two static factories build
 * subscription purchases in memory for tests.
 */
package ru.valvonex.framework.billing;

import org.json.JSONException;

import java.io.IOException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.CustomParams;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.DateUtils;

/**
 * Класс сведений о конкретной покупке на iVi.
 *
 */
public class IviPurchase extends BaseValue implements CustomJsonable {

    private static final String ID = "id";
    private static final String USER_ID = "user_id";
    private static final String IS_PREORDER = "is_preorder";

    @Value(jsonKey = ID)
    public int id;

    @Value(jsonKey = USER_ID)
    public int user_id;

    @Value
    public long purchase_time;

    @Value
    public long update_time;

    @Value
    public long start_time;

    @Value
    public long first_watch_time;

    @Value
    public long finish_time;

    private static final String OWNERSHIP_TYPE = "ownership_type";

    @Value(jsonKey = OWNERSHIP_TYPE)
    public OwnershipType ownership_type;

    private static final String IS_TRIAL_ACTIVE = "is_trial_active";

    @Value(jsonKey = IS_TRIAL_ACTIVE)
    public boolean is_trial_active;

    private static final String OBJECT_TYPE = "object_type";

    @Value(jsonKey = OBJECT_TYPE)
    public ObjectType object_type;

    private static final String OBJECT_ID = "object_id";

    @Value(jsonKey = OBJECT_ID)
    public int object_id;

    private static final String OBJECT_TITLE = "object_title";

    @Value(jsonKey = OBJECT_TITLE)
    public String object_title;

    private static final String OBJECT_INFO = "object_info";

    @Value(jsonKey = OBJECT_INFO)
    /** The purchased object as its raw JSON text, as the current IviPurchase keeps it. */
    public String object_info;

    private static final String OPTIONS = "options";

    @Value(jsonKey = OPTIONS)
    public CustomParams options;

    private static final String STATUS = "status";

    @Value(jsonKey = STATUS)
    public BillingObjectStatus status;

    private static final String PAYMENT_INFO = "payment_info";

    @Value(jsonKey = PAYMENT_INFO)
    public PaymentInfo paymentInfo;

    @Value(jsonKey = IS_PREORDER)
    public boolean is_preorder;

    private static final String RENEW_ENABLED = "renew_enabled";

    @Value(jsonKey = RENEW_ENABLED)
    public boolean renew_enabled;

    private static final String RENEW_PERIOD_SECONDS = "renew_period_seconds";

    @Value(jsonKey = RENEW_PERIOD_SECONDS)
    public int renew_period_seconds;

    private static final String RENEWAL_STATUS_CHANGE = "renewal_status_change";

    private static final String NEXT_RENEWAL_TRY_TIME = "next_renewal_try_time";

    @Value
    public long next_renewal_try_time;

    private static final String RENEWAL_INITIAL_PERIOD = "renewal_initial_period";

    @Value(jsonKey = RENEWAL_INITIAL_PERIOD)
    public int renewal_initial_period;

    private static final String RENEWAL_PRICE = "renewal_price";

    @Value(jsonKey = RENEWAL_PRICE)
    public float renewal_price;

    public boolean isSuccessful() {
        // Delegates to status, so a purchase whose status was never set throws
        // NullPointerException here.
        return status.isSuccessful();
    }

    private static final String FINISH_TIME = "finish_time";
    private static final String PURCHASE_TIME = "purchase_time";
    private static final String UPDATE_TIME = "update_time";
    private static final String FIRSH_WATCH_TIME = "first_watch_time";
    private static final String START_TIME = "start_time";


    @Override
    public void read(JsonableReader reader) throws IOException {
        // The timestamps are parsed only when AllFields is false. Otherwise the long fields keep
        // whatever values they already hold.
        if (!reader.AllFields) {
            finish_time = JacksonJsoner.tryParseIso8601Timestamp(reader.readString(FINISH_TIME));
            purchase_time = JacksonJsoner.tryParseIso8601Timestamp(reader.readString(PURCHASE_TIME));
            update_time = JacksonJsoner.tryParseIso8601Timestamp(reader.readString(UPDATE_TIME));
            first_watch_time = JacksonJsoner.tryParseIso8601Timestamp(reader.readString(FIRSH_WATCH_TIME));
            start_time = JacksonJsoner.tryParseIso8601Timestamp(reader.readString(START_TIME));
            next_renewal_try_time = JacksonJsoner.tryParseIso8601Timestamp(reader.readString(NEXT_RENEWAL_TRY_TIME));
        }
    }

    @Override
    public void write(JsonableWriter writer) throws JSONException {
        if (!writer.AllFields) {
            // Zero means unset. For example, a purchase with finish_time 0 produces no finish_time
            // key at all, and each of the six times is treated the same way.
            if (finish_time != 0) {
                writer.writeString(FINISH_TIME, DateUtils.formatIso8601Date(finish_time));
            }
            if (purchase_time != 0) {
                writer.writeString(PURCHASE_TIME, DateUtils.formatIso8601Date(purchase_time));
            }
            if (update_time != 0) {
                writer.writeString(UPDATE_TIME, DateUtils.formatIso8601Date(update_time));
            }
            if (first_watch_time != 0) {
                writer.writeString(FIRSH_WATCH_TIME, DateUtils.formatIso8601Date(first_watch_time));
            }
            if (start_time != 0) {
                writer.writeString(START_TIME, DateUtils.formatIso8601Date(start_time));
            }
            if (next_renewal_try_time != 0) {
                writer.writeString(NEXT_RENEWAL_TRY_TIME, DateUtils.formatIso8601Date(next_renewal_try_time));
            }
        }
    }

    public boolean hasFirstWatchTime() {
        return first_watch_time > 0;
    }

    public boolean isTemporal() {
        return ownership_type == OwnershipType.TEMPORAL;
    }

    public boolean isExpired() {
        // Only temporal purchases can expire. A temporal purchase whose finish_time is still 0
        // counts as expired, because 0 is below any current time.
        return isTemporal() && finish_time < System.currentTimeMillis();
    }

    /**
     * True only when renewal is on, finish_time has passed, the next retry time is still ahead,
     * and the version info is known. A null versionInfo gives false.
     */
    public boolean isOnRenewalRetryPhase(VersionInfo versionInfo) {
        // versionInfo is only tested for null and not otherwise used.
        return renew_enabled && next_renewal_try_time > System.currentTimeMillis() && isExpired() && versionInfo != null;
    }

    public boolean isEst() {
        // isEst and isTvod split content purchases by ownership, permanent versus temporal, while
        // isSvod looks only at the object type.
        return !isTemporal() && object_type == ObjectType.CONTENT;
    }

    public boolean isTvod() {
        return isTemporal() && object_type == ObjectType.CONTENT;
    }

    public boolean isSvod() {
        return object_type == ObjectType.SUBSCRIPTION;
    }

    public static IviPurchase createTestSubscription() {
        IviPurchase iviPurchase = new IviPurchase();
        iviPurchase.object_type = ObjectType.SUBSCRIPTION;
        iviPurchase.ownership_type = OwnershipType.TEMPORAL;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which still fits in int arithmetic. The
        // test subscription is therefore temporal and unexpired for a day.
        iviPurchase.finish_time = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
        iviPurchase.paymentInfo = PaymentInfo.createTestCardPaymentInfo();
        return iviPurchase;
    }

    public static IviPurchase createTestRenewalSubscription() {
        IviPurchase iviPurchase = new IviPurchase();
        iviPurchase.renew_enabled = true;
        iviPurchase.object_type = ObjectType.SUBSCRIPTION;
        iviPurchase.ownership_type = OwnershipType.TEMPORAL;
        // finish_time is set to now and the retry is one day later. Once the clock passes
        // finish_time, isExpired is true, so isOnRenewalRetryPhase holds for about 24 hours when
        // given a non-null VersionInfo.
        iviPurchase.finish_time = System.currentTimeMillis();
        iviPurchase.next_renewal_try_time = iviPurchase.finish_time + 24L * 60 * 60 * 1000;
        iviPurchase.paymentInfo = PaymentInfo.createTestCardPaymentInfo();
        return iviPurchase;
    }
}
