package ru.valvonex.models.screen.state;

/**
 * DownloadsCatalogState as its object map (ru.valvonex.processor.DownloadsCatalogStateObjectMap) reads and writes it.
 */
public class DownloadsCatalogState extends ScreenState {
    public String buttonSubtitle;
    public boolean isFindDownloadsVisible;
    public DownloadsCatalogItemState[] items;
}
