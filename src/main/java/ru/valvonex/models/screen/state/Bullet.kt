/*
 * One bullet line: an icon string and its text, both starting empty.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class Bullet : ScreenState() {
    @Value
    var icon: String = ""

    @Value
    var text: String = ""
}
