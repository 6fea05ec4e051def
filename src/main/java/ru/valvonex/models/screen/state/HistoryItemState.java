package ru.valvonex.models.screen.state;

/**
 * HistoryItemState as its object map (ru.valvonex.processor.HistoryItemStateObjectMap) reads and writes it.
 */
public class HistoryItemState extends ScreenState {
    public String details;
    public String imageUrl;
    public boolean isEnabled;
    public boolean isPreloading;
    public String subtitle;
    public String title;
    public int uniqueId;
}
