package ru.valvonex.models.screen.state;

/**
 * DownloadsGuideState as its object map (ru.valvonex.processor.DownloadsGuideStateObjectMap) reads and writes it.
 */
public class DownloadsGuideState extends ScreenState {
    public boolean needToShow;

    public DownloadsGuideState() {
    }

    public DownloadsGuideState(boolean needToShow) {
        this.needToShow = needToShow;
    }
}
