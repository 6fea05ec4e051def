/*
 * Holds one purchase record as Value-annotated fields and renders those five fields as a single
 * name:value line.
 */
package ru.valvonex.models;

import ru.valvonex.processor.Value;

public final class Payment extends BaseValue {
    @Value public String productId;
    @Value public String inappSignedData;
    @Value public String inappSignature;
    @Value public int dateTime;
    /**
     * Starts at 0 until the mapping or a caller sets another value.
     */
    @Value public int isDelivered = 0;

    @Override
    public String toString() {
        // Fields are appended in declaration order, joined by ", ", e.g. "productId:p1,
        // inappSignedData:null, inappSignature:null, dateTime:0, isDelivered:0"; a null string
        // field prints as "null".
        final StringBuilder sb = new StringBuilder();

        sb.append("productId:").append(productId);
        sb.append(", inappSignedData:").append(inappSignedData);
        sb.append(", inappSignature:").append(inappSignature);
        sb.append(", dateTime:").append(dateTime);
        sb.append(", isDelivered:").append(isDelivered);

        return sb.toString();
    }
}
