/*
 * Screen state for the broadcast player, holding @Value-marked fields: stream urls, container,
 * content_format, drm_type with its license_link, an id, and integer maxRetries and timeout
 * values.
 */
package ru.valvonex.client.screensimpl.broadcast.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class BroadcastPlayerScreenState extends ScreenState {
    public BroadcastPlayerScreenState() {
    }

    @Value
    public String container;

    @Value
    public String content_format;

    @Value
    public String drm_type;

    @Value
    public int id;

    @Value
    public String license_link;

    @Value
    public int maxRetries;

    @Value
    public int timeout;

    @Value
    public String[] urls;
}
