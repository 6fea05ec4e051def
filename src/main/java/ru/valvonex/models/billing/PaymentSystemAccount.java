/*
 * A saved payment account with its titles, key, type, bank, expiry and last payment time. Expiry
 * arrives as an ISO 8601 string and is kept as a long timestamp, converted in read and write.
 * convertFromPaymentInfo builds one from a PaymentInfo by copying the matching fields.
 */
package ru.valvonex.models.billing;

import java.io.IOException;
import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.DateUtils;

public final class PaymentSystemAccount extends BaseValue implements CustomJsonable {
    @Value(jsonKey="id")
    public long id;

    @Value(jsonKey="title")
    public String title;

    @Value(jsonKey="ps_title")
    public String ps_title;

    /**
     * Ключ способа оплаты.
     * см {@link ru.valvonex.models.billing.PsKey}
     */
    @Value(jsonKey="ps_key")
    public PsKey ps_key;

    /**
     * Тип способа оплаты.
     * см {@link ru.valvonex.models.billing.PsType}
     */
    @Value(jsonKey = "ps_type")
    public PsType ps_type;

    @Value(jsonKey="expires")
    public long expires;

    /**
     * Read from the JSON key expiring and named isExpiring here.
     */
    @Value(jsonKey="expiring")
    public boolean isExpiring;

    @Value(jsonKey="bank_key")
    public String bank_key;

    @Value(jsonKey="last_successful_payment_time")
    public String last_successful_payment_time;

    /**
     * The account a purchase was paid from, as its payment info describes it (the card the
     * subscription management shows): its title, display name, key, type, expiry and bank.
     */
    public static PaymentSystemAccount convertFromPaymentInfo(final PaymentInfo paymentInfo) {
        // paymentInfo must not be null. id and last_successful_payment_time are not copied, so
        // they stay 0 and null, and ps_display_name goes into ps_title.
        final PaymentSystemAccount account = new PaymentSystemAccount();
        account.title = paymentInfo.title;
        account.ps_title = paymentInfo.ps_display_name;
        account.ps_key = paymentInfo.ps_key;
        account.ps_type = paymentInfo.ps_type;
        account.expires = paymentInfo.expires;
        account.isExpiring = paymentInfo.expiring;
        account.bank_key = paymentInfo.bank_key;
        return account;
    }

    @Override
    public void read(JsonableReader jsonableReader) throws IOException {
        // Sets expires from the ISO 8601 string under the same key.
        expires = JacksonJsoner.tryParseIso8601Timestamp(jsonableReader.readString("expires"));
    }

    @Override
    public void write(JsonableWriter jsonableWriter) throws JSONException {
        if (!jsonableWriter.AllFields) {
            // A zero expires counts as unset and is not written.
            if (expires != 0) {
                jsonableWriter.writeString("expires", DateUtils.formatIso8601Date(expires));
            }
        }
    }
}
