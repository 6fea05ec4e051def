/*
 * Holds one tab of the serial download screen: its episodes, button texts and flags, a text line,
 * and loading and free-memory informer flags.
 */
package ru.valvonex.models.screen.state;

/**
 * DownloadStartSerialTabState as its object map (ru.valvonex.processor.DownloadStartSerialTabStateObjectMap) reads and writes it.
 */
public class DownloadStartSerialTabState extends TabScreenState {
    public String buttonDesc;
    public boolean buttonEnabled;
    public String buttonTitle;
    public boolean buttonVisible;
    /**
     * Starts as a new BuyButtonState, so this field is non-null unless a caller sets it to null.
     */
    public BuyButtonState buyButton = new BuyButtonState();
    public DownloadStartSerialEpisodeState[] episodes;
    public boolean isLoading;
    public boolean isNoFreeMemoryInformerVisible;
    public String text;
    public boolean textVisible;
}
