/*
 * Parses the payment catalog JSON shown below into two maps: banks keyed by their key under
 * "banks", and payment-system types keyed by their key under "types". read() walks each of the two
 * top-level objects, turns every entry into a BankInfo or a PaymentSystemType through
 * JacksonJsoner, and stores it. getBankInfo and getPaymentSystemType look entries up, the second
 * by a PsType's token. equals and hashCode compare the two maps.
 */
package ru.valvonex.models;

import java.io.IOException;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.PsType;
import ru.valvonex.processor.Value;

/**
 * {
 * "banks": {
 * "SBERBANK": {
 * "title": "Сбербанк России",
 * "bank_logo_url": "...",
 * "payment_system_logo_url": null,
 * "brand": "sberbank",
 * "brand_code": "",
 * "id": "sber_bank"
 * },
 * ... ...
 * },
 * "types": {
 * "BANK_CARD": {
 * "type": "BANK_CARD",
 * "name": "банковская карта",
 * "must_be_logged": 0
 * },
 * ... ...
 * }
 * }
 */

@Value
public class BankCatalog extends BaseValue implements CustomJsonable {

    /**
     * Filled by read() and never cleared, so reading twice into one instance merges the entries,
     * and a later value replaces an earlier one under the same key.
     */
    public final HashMap<String, BankInfo> mBanks = new HashMap<String, BankInfo>();
    public final HashMap<String, PaymentSystemType> mTypes = new HashMap<String, PaymentSystemType>();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BankCatalog that = (BankCatalog) o;
        return Objects.equals(mBanks, that.mBanks) && Objects.equals(mTypes, that.mTypes);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(mBanks, mTypes);
    }

    @Override
    public final void read(JsonableReader jsonable) throws IOException {
        final JsonNode data = (JsonNode) jsonable.mData;
        // If "banks" or "types" is missing, that map stays empty and read() does not fail.
        if (data.has("banks")) {
            final Iterator<Map.Entry<String, JsonNode>> itrBanks = data.get("banks").fields();
            Map.Entry<String, JsonNode> temp;
            while (itrBanks.hasNext()) {
                temp = itrBanks.next();
                String bankId = temp.getKey();
                JsonNode node = temp.getValue();
                // Each entry is turned back into text and parsed again as its own class. Lookups
                // use the object's key, not its id field; in the sample above, the key is the
                // upper-case name, not the lower-case id.
                BankInfo bankInfo = (BankInfo) JacksonJsoner.read(BankInfo.class, node.toString());
                mBanks.put(bankId, bankInfo);
            }
        }
        if (data.has("types")) {
            final Iterator<Map.Entry<String, JsonNode>> itrTypes = data.get("types").fields();
            Map.Entry<String, JsonNode> temp;
            while (itrTypes.hasNext()) {
                temp = itrTypes.next();
                String typeId = temp.getKey();
                JsonNode node = temp.getValue();
                PaymentSystemType paymentSystemType = (PaymentSystemType) JacksonJsoner.read(PaymentSystemType.class, node.toString());
                mTypes.put(typeId, paymentSystemType);
            }
        }
    }

    /** The bank under its key in "banks", or null. */
    public final BankInfo getBankInfo(String bankKey) {
        return mBanks.get(bankKey);
    }

    /** The card system under its token in "types", or null. */
    public final PaymentSystemType getPaymentSystemType(PsType psType) {
        // A null psType returns null without touching the map; otherwise the type's token is
        // matched against the keys under "types", such as "BANK_CARD" in the sample above.
        return psType == null ? null : mTypes.get(psType.getToken());
    }

    @Override
    public final void write(JsonableWriter jsonable) {

    }
}
