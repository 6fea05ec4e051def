package ru.valvonex.models.receipts;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;

/**
 * BaseReceipt as its object map (ru.valvonex.processor.BaseReceiptObjectMap) reads and writes it.
 */
public class BaseReceipt extends BaseValue {
    public String currency;
    public ObjectType object_type;
    public OwnershipType ownership_type;
    public String price;
    public String purchase_time;
    public ReceiptStatus status;
    public String title;
}
