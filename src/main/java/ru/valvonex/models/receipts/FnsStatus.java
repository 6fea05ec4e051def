package ru.valvonex.models.receipts;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.content.Image;

/**
 * FnsStatus as its object map (ru.valvonex.processor.FnsStatusObjectMap) reads and writes it.
 */
public class FnsStatus extends BaseValue {
    public Image[] background_image;
    public String currency;
    public String fns_link;
    public ObjectType object_type;
    public OwnershipType ownership_type;
    public String price;
    public String purchase_time;
    public ReceiptStatus status;
    public String title;
}
