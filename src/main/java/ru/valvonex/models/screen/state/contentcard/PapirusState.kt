/*
 * Holds a content card's tab names and tab block states as two arrays, both starting empty, each
 * exposed as a JVM field.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
@Stable
class PapirusState : ScreenState() {
    @Value
    @JvmField
    var tabsNames: Array<String> = arrayOf()

    @Value
    @JvmField
    var tabBlocks: Array<PapirusTabBlockState> = arrayOf()
}
