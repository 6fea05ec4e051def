/*
 * Declares an empty factory class whose only member is a bare companion object.
 */
package ru.valvonex.client.screensimpl.downloadchoose.factory

class DownloadChooseStateFactory {
    companion object
}
