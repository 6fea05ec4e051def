/*
 * A billing certificate whose annotated fields are mapped to and from their JSON keys, while
 * finish_time is the only field this class converts itself through the CustomJsonable hooks. read
 * turns the "finish_time" string into a long timestamp. write turns that timestamp back into an
 * ISO 8601 string. isSubscription classifies the certificate by its object_type.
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

public final class IviCertificate extends BaseValue implements CustomJsonable  {

    @Value(jsonKey = "object_type") public ObjectType object_type;
    @Value(jsonKey = "object_id") public int object_id;
    @Value(jsonKey = "key") public String key;
    @Value(jsonKey = "ownership_type") public OwnershipType ownership_type;
    @Value(jsonKey = "discount_program") public Discount discount_program;
    @Value(jsonKey = "duration_days") public int duration_days;
    @Value(jsonKey = "price") public float price;
    @Value(jsonKey = "currency") public String currency;
    @Value(jsonKey = "certificate_type") public CertificateType certificate_type;
    @Value(jsonKey = "message") public String message;
    @Value(jsonKey = "controls") public Controls controls;
    // read and written by hand as an ISO 8601 date
    @Value(serverField = true) public long finish_time;

    public IviCertificate() {
    }

    public boolean isSubscription() {
        // Enum constants are compared by identity, so a null object_type simply yields false.
        return object_type == ObjectType.SUBSCRIPTION;
    }

    @Override
    public void read(JsonableReader jp) throws IOException {
        // Uses the ISO 8601 parser, matching the format that write emits, so a written date can be
        // read back.
        finish_time = JacksonJsoner.tryParseIso8601Timestamp(jp.readString("finish_time"));
    }

    @Override
    public void write(JsonableWriter json) throws JSONException {
        // With AllFields set, this method adds nothing; otherwise a zero finish_time counts as
        // unset and the key is left out.
        if (!json.AllFields) {
            if (finish_time != 0) {
                json.writeString("finish_time", DateUtils.formatIso8601Date(finish_time));
            }
        }
    }

}
