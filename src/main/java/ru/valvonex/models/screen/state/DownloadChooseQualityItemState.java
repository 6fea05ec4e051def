package ru.valvonex.models.screen.state;

/**
 * DownloadChooseQualityItemState as its object map (ru.valvonex.processor.DownloadChooseQualityItemStateObjectMap) reads and writes it.
 */
public class DownloadChooseQualityItemState extends ScreenState {
    public boolean enabled;
    public boolean selected;
    public String size;
    public String title;
}
