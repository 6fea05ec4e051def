package ru.valvonex.models.screen.state;

/**
 * DownloadStartState as its object map (ru.valvonex.processor.DownloadStartStateObjectMap) reads and writes it.
 */
public class DownloadStartState extends ScreenState {
    public String buttonSubtitle;
    public String buttonTitle;
    public boolean isChooseQualityEnable;
    public boolean isDownloadEnabled;
    public boolean isNoFreeMemoryInformerVisible;
    public String qualityText;
    public String title;
}
