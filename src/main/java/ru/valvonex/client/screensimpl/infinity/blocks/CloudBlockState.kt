package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.MutableState

import ru.valvonex.models.screen.state.infinity.InfinityCloudBlockState

/**
 * Applies [blockState] to [state]. When [blockState] is null, the old state stays unchanged.
 * */
internal fun applyBlockState(blockState: InfinityCloudBlockState?, state: MutableState<InfinityCloudBlockState?>) {
    // Writing to [state] lets composables that read it recompose with the new block state.
    blockState?.let { state.value = it }
}
