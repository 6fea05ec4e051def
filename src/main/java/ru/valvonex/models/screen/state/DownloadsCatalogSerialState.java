package ru.valvonex.models.screen.state;

/**
 * DownloadsCatalogSerialState as its object map (ru.valvonex.processor.DownloadsCatalogSerialStateObjectMap) reads and writes it.
 */
public class DownloadsCatalogSerialState extends ScreenState {
    public boolean empty;
    public boolean isGoToSerialVisible;
    public CatalogSerialTab[] tabs;
    public String title;
}
