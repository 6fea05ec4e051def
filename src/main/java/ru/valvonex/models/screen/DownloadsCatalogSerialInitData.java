/*
 * Screen input holding only a compilation id for the downloads catalog.
 */
package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

public class DownloadsCatalogSerialInitData extends ScreenInitData {
    @Value
    public int compilationId;
}
