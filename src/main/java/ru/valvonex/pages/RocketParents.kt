/*
 * Groups a required page element with optional section and tab elements.
 */
package ru.valvonex.pages

import ru.valvonex.rocket.RocketUIElement

data class RocketParents(
    val page: RocketUIElement,
    val section: RocketUIElement?,
    val tab: RocketUIElement?,
)
