/*
 * Prefix put before the names of devices found through DIAL probing.
 */
package ru.valvonex.client.dial

internal const val DEVICE_PREFIX = "[DIAL]"
