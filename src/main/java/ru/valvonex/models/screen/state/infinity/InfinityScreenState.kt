/*
 * Holds the infinity screen's blocks as one array, null until assigned.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField
import kotlin.jvm.Volatile

import ru.valvonex.models.screen.state.ScreenState

@Immutable
class InfinityScreenState : ScreenState() {

    @JvmField @Volatile var blocks: Array<InfinityBlockState>? = null

}
