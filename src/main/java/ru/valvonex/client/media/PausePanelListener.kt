/*
 * Receives notice when the pause panel is hidden or shown.
 */
package ru.valvonex.client.media

interface PausePanelListener {
    fun onHidden()
    fun onShown()
}
