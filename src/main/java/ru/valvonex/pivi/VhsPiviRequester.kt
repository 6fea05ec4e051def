/*
 * Contract for requesting, by content id, the video to play next.
 */
package ru.valvonex.pivi

interface VhsPiviRequester {

    abstract fun getNextVideo(appVersion: Int, content_id: Int): NextVideoFlow

}
