/*
 * Popup input with the IP address and region to show after a location change.
 */
package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

public class LocationChangedInitData extends PopupScreenInitData {
    @Value
    public String ipAddress;
    @Value
    public String region;
}
