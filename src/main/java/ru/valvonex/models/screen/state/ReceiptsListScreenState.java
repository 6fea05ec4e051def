package ru.valvonex.models.screen.state;

/**
 * ReceiptsListScreenState as its object map (ru.valvonex.processor.ReceiptsListScreenStateObjectMap) reads and writes it.
 */
public class ReceiptsListScreenState extends ScreenState {
    public boolean isLastPage;
    public boolean isLoading;
    public ReceiptItemState[] items;
    public boolean showStub;
}
