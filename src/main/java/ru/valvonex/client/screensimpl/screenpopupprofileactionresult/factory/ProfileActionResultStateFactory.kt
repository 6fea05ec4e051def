package ru.valvonex.client.screensimpl.screenpopupprofileactionresult.factory

/**
 * Попап с результатом по действиям с профилем
 *
 */
object ProfileActionResultStateFactory {
}
