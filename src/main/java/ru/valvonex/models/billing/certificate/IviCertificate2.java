/*
 * A second billing certificate shape with the same ObjectType, ownership and discount fields as
 * IviCertificate. It adds credit_cash and a currency symbol, and its display text is a string
 * array plus a subtitle instead of a single message. price is kept but deprecated. As in
 * IviCertificate, the mapping layer handles every annotated field, and the CustomJsonable hooks
 * convert only finish_time, between an ISO 8601 string and a long.
 */
package ru.valvonex.models.billing.certificate;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.models.BaseValue;
import ru.valvonex.models.Controls;
import ru.valvonex.models.billing.CertificateType;
import ru.valvonex.models.billing.Discount;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.DateUtils;

public final class IviCertificate2 extends BaseValue implements CustomJsonable {

    public IviCertificate2() {
    }

    @Value(jsonKey = "object_type") public ObjectType object_type;
    @Value(jsonKey = "object_id") public int object_id;
    @Value(jsonKey = "key") public String key;
    @Value(jsonKey = "ownership_type") public OwnershipType ownership_type;
    @Value(jsonKey = "discount_program") public Discount discount_program;
    @Value(jsonKey = "duration_days") public int duration_days;
    @Deprecated @Value(jsonKey = "price") public float price;
    @Value(jsonKey = "credit_cash") public float credit_cash;
    @Value(jsonKey = "currency") public String currency;
    @Value(jsonKey = "currency_symbol") public String currency_symbol;
    @Value(jsonKey = "certificate_type") public CertificateType certificate_type;
    @Value(jsonKey = "text") public String[] text;
    @Value(jsonKey = "subtitle") public String subtitle;
    @Value(jsonKey = "controls") public Controls controls;
    // read and written by hand as an ISO 8601 date
    @Value(serverField = true) public long finish_time;

    @Override
    public void read(JsonableReader jp) throws IOException {
        // The string is parsed with the ISO 8601 parser, the same format write produces.
        finish_time = JacksonJsoner.tryParseIso8601Timestamp(jp.readString("finish_time"));
    }

    @Override
    public void write(JsonableWriter json) throws JSONException {
        // Nothing is written when AllFields is set; otherwise a zero finish_time is treated as
        // unset and omitted.
        if (!json.AllFields) {
            if (finish_time != 0) {
                json.writeString("finish_time", DateUtils.formatIso8601Date(finish_time));
            }
        }
    }

}
