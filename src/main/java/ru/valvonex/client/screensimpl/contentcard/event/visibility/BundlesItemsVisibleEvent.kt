/*
 * Event type that carries an inclusive IntRange, readable through its public range property.
 */
package ru.valvonex.client.screensimpl.contentcard.event.visibility

import kotlin.ranges.IntRange
import ru.valvonex.client.arch.event.ScreenEvent

class BundlesItemsVisibleEvent(val range: IntRange) : ScreenEvent()
