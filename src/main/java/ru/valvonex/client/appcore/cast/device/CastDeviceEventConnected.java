package ru.valvonex.client.appcore.cast.device;

/**
 * устройство подключено
 */
public class CastDeviceEventConnected extends CastDeviceEvent {
}
