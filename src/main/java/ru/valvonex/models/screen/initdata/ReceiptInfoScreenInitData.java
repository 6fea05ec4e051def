package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.receipts.FnsStatus;

/**
 * ReceiptInfoScreenInitData as its object map (ru.valvonex.processor.ReceiptInfoScreenInitDataObjectMap) reads and writes it.
 */
public class ReceiptInfoScreenInitData extends ScreenInitData {
    public long creditId;
    public FnsStatus fnsStatus;
    public long receiptId;
}
