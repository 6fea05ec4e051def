package ru.valvonex.client.player.audio

import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.profit.IsBoughtResult

/** Attaches `IsBoughtResult` to the descriptor and returns the same descriptor. */
internal fun attachBoughtResult(
    descriptor: VideoDescriptor,
    result: IsBoughtResult,
): VideoDescriptor = descriptor.also { it.mIsBoughtResult = result }
