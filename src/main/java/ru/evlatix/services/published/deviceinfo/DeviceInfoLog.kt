/*
 * Lazy debug message naming the device id of a push.
 */
package ru.evlatix.services.published.deviceinfo

internal class DeviceInfoLog(private val dto: PublicDeviceInfoDto) : () -> Any {
    override fun invoke(): Any = "on device info, id ${dto.deviceId}"
}
