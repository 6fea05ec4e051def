package ru.valvonex.models.screen.state;

/**
 * DownloadChooseState as its object map (ru.valvonex.processor.DownloadChooseStateObjectMap) reads and writes it.
 */
public class DownloadChooseState extends ScreenState {
    public String freeText;
    public DownloadChooseLangItemState[] langs;
    public DownloadChooseQualityItemState[] qualities;
}
