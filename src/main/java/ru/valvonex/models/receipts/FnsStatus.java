package ru.valvonex.models.receipts;

import ru.valvonex.models.content.Image;

/**
 * FnsStatus as its object map (ru.valvonex.processor.FnsStatusObjectMap) reads and writes it.
 */
public class FnsStatus extends BaseReceipt {
    public Image[] background_image;
    public String fns_link;
}
