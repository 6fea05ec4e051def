package ru.valvonex.models.screen.state;

/**
 * CatalogSerialTab as its object map (ru.valvonex.processor.CatalogSerialTabObjectMap) reads and writes it.
 */
public class CatalogSerialTab extends TabScreenState {
    public boolean empty;
    public boolean isFindDownloadsVisible;
    public boolean isGoSerialVisible;
    public DownloadStartSerialEpisodeState[] items;
}
