package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.state.newcontentcard.actions.NewActionsBlockState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Presenter-scoped state source for the actions block. The base class receives the content params
 * holder, and this class supplies only the empty state.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class NewActionsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val strings: StringResourceWrapper,
) : BaseStateBlockInteractor<NewActionsBlockState>(contentParamsHolder) {

    /**
     * Returns a fresh NewActionsBlockState on every call, so no instance is shared between calls.
     */
    override fun stateFactory(): NewActionsBlockState {
        return NewActionsBlockState()
    }
}
