/*
 * Supplier that returns the same HashMap instance on each call, so every caller reads and changes
 * one shared map.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.models.screen.ContentRocketItem

private class RocketItemMapProvider(
    private val map: HashMap<Any, ContentRocketItem>,
) : () -> HashMap<Any, ContentRocketItem> {
    override fun invoke(): HashMap<Any, ContentRocketItem> = map
}
