package ru.valvonex.models.screen.state;

/**
 * DownloadsCatalogItemState as its object map (ru.valvonex.processor.DownloadsCatalogItemStateObjectMap) reads and writes it.
 */
public class DownloadsCatalogItemState extends ScreenState {
    public String details;
    public DownloadProgressState downloadProgressState;
    public boolean enabled;
    public String footer;
    public String imageUrl;
    public String subtitle;
    public String title;
    public int uniqueId;
    public int watchProgress;
}
