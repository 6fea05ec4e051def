/*
 * Adds a nullable controller reference to the base class; null means none is set.
 */
package ru.valvonex.client.player

class MediaSessionControllerService : MediaSessionControllerServiceBase() {

    /**
     * Volatile, so a controller assigned on one thread is seen by other threads.
     */
    @Volatile
    var mediaSessionController: MediaSessionController? = null
}
