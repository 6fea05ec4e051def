package ru.valvonex.models.screen.state;

/**
 * DownloadStartSerialState as its object map (ru.valvonex.processor.DownloadStartSerialStateObjectMap) reads and writes it.
 */
public class DownloadStartSerialState extends ScreenState {
    public BuyButtonState buyButton;
    public boolean isChooseButtonEnabled;
    public boolean isChooseQualityReady;
    public boolean isLoading;
    public String qualityText;
    public DownloadStartSerialTabState[] tabs;
    public String title;
}
