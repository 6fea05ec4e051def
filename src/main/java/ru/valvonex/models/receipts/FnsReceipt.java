package ru.valvonex.models.receipts;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.content.Image;

/**
 * FnsReceipt as its object map (ru.valvonex.processor.FnsReceiptObjectMap) reads and writes it.
 */
public class FnsReceipt extends BaseValue {
    public String currency;
    public long id;
    public ObjectType object_type;
    public OwnershipType ownership_type;
    public Image poster_image;
    public String price;
    public String purchase_time;
    public ReceiptStatus status;
    public String title;
}
