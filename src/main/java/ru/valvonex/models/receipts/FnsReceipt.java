package ru.valvonex.models.receipts;

import ru.valvonex.models.content.Image;

/**
 * FnsReceipt as its object map (ru.valvonex.processor.FnsReceiptObjectMap) reads and writes it.
 */
public class FnsReceipt extends BaseReceipt {
    public long id;
    public Image poster_image;
}
