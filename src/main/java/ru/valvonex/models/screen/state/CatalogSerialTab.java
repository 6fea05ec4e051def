package ru.valvonex.models.screen.state;

/**
 * CatalogSerialTab as its object map (ru.valvonex.processor.CatalogSerialTabObjectMap) reads and writes it.
 */
public class CatalogSerialTab extends ScreenState {
    public boolean empty;
    public int id;
    public boolean isActive;
    public boolean isFindDownloadsVisible;
    public boolean isGoSerialVisible;
    public DownloadStartSerialEpisodeState[] items;
    public String title;
}
