/*
 * Screen event with a public idx field and a fromPlayer flag that stays false unless set.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class RetryOnVideoErrorEvent(@JvmField val idx: Int) : ScreenEvent() {
    var fromPlayer = false
}
