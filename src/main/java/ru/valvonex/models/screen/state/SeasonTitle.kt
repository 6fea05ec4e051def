/*
 * Pairs a season number, zero by default, with its title, empty by default.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class SeasonTitle : ScreenState() {
    @Value var seasonNum: Int = 0
    @Value var title: String = ""
}
