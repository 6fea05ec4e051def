/*
 * Declares an empty singleton object that has no members or state.
 */
package ru.valvonex.client.screensimpl.deviceinfo.factory

object DeviceInfoStateFactory
