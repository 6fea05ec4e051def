/*
 * Screen state for a downloads catalog header, holding only whether the left button shows.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class DownloadsCatalogHeaderState extends ScreenState {

    @Value
    public boolean isLeftButtonVisible;
}
