package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Immutable

@Immutable
data class UnfinishedBlockParams(
    val state: LazyListState
)
