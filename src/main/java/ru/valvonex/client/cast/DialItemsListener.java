package ru.valvonex.client.cast;

import java.util.List;

import ru.valvonex.client.dial.SsdpDevice;

/**
 * Told the current list of found DIAL devices whenever it changes (the chooser dialog shows it).
 */
public interface DialItemsListener {
    void onDevicesListUpdated(List<SsdpDevice> devices);
}
