package ru.valvonex.models.screen.state;

/**
 * ReceiptInfoScreenState as its object map (ru.valvonex.processor.ReceiptInfoScreenStateObjectMap) reads and writes it.
 */
public class ReceiptInfoScreenState extends ScreenState {
    public boolean isLinkAvailable;
    public boolean isLoading;
    public ReceiptItemState receiptItemState;
}
