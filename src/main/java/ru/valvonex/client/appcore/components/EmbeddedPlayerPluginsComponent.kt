/*
 * Declares a source of player plugins whose set keeps insertion order.
 */
package ru.valvonex.client.appcore.components

interface EmbeddedPlayerPluginsComponent {
    fun plugins(): LinkedHashSet<PlayerPlugin>
}
