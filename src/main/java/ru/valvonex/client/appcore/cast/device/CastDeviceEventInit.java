package ru.valvonex.client.appcore.cast.device;

/**
 * инициация кастинга
 */
public class CastDeviceEventInit extends CastDeviceEvent {
}
