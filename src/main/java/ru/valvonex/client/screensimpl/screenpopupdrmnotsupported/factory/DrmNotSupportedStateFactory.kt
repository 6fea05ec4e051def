package ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.factory

/**
 * Фабрика для создания попапа-оповещения
 *
 */
object DrmNotSupportedStateFactory
