package ru.valvonex.models.screen.initdata;

/**
 * DownloadsCatalogSerialInitData as its object map (ru.valvonex.processor.DownloadsCatalogSerialInitDataObjectMap) reads and writes it.
 */
public class DownloadsCatalogSerialInitData extends ScreenInitData {
    public int compilationId;
}
