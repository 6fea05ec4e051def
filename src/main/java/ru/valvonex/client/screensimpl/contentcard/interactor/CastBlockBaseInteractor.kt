/*
 * Abstract base that fixes the block state type to PapirusBlockState and passes the content params
 * holder straight to BaseBlockInteractor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import ru.valvonex.models.screen.state.contentcard.PapirusBlockState

abstract class CastBlockBaseInteractor(
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<PapirusBlockState>(
    mContentParamsHolder = contentParamsHolder,
)
