/*
 * State for showing a web view: a URL, a title and a background flag.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

/**
 * Состояние для показа вебвью
 */
public class WebViewState extends ScreenState {

    @Value public String url;
    @Value public String title;
    @Value public boolean hasBackground;
}
