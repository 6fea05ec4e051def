/*
 * Adds no fields; only its class sets it apart from CastDeviceEvent.
 */
package ru.valvonex.client.appcore.cast.device;

public class CastDeviceEventDeInit extends CastDeviceEvent {
}
