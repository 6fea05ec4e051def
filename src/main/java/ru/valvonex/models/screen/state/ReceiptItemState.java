package ru.valvonex.models.screen.state;

/**
 * ReceiptItemState as its object map (ru.valvonex.processor.ReceiptItemStateObjectMap) reads and writes it.
 */
public class ReceiptItemState extends ScreenState {
    public String backgroundImageUrl;
    public String date;
    public long id;
    public boolean isPreloading;
    public String price;
    public String status;
    public String title;
}
