/*
 * Builds the visible main block for the Main block type by passing a filling lambda to the base
 * interactor. All parts arrive ready-made and nullable from the caller. This interactor only
 * passes them into the MainBlockStateLambda constructor, whose parameter order matches
 * createBlockState.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import ru.valvonex.models.screen.state.contentcard.MetaItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaPersonsItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.models.screen.state.contentcard.main.PromoShieldItemState
import ru.valvonex.models.screen.state.contentcard.main.ThreeReasonsItemState
import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState

@BasePresenterScope
class MainStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder
): BaseStateInteractor<MainBlockState>(
    PapirusBlockType.Main,
    contentParamsHolder) {

    /** The main block from its shields, qualities, meta, three reasons and persons. */
    fun createBlockState(
        promoShield: PromoShieldItemState?,
        metaQualities: MetaQualitiesItemState?,
        metaAdditional: MetaAdditionalItemState?,
        threeReasons: ThreeReasonsItemState?,
        metaPersons: MetaPersonsItemState?,
        meta: MetaItemState?,
    ): MainBlockState = createVisibleState {
        // The arguments are positional, but all six parameter types differ, so passing them in a
        // mismatched order fails to compile instead of swapping states.
        MainBlockStateLambda(promoShield, metaQualities, metaAdditional, threeReasons, metaPersons, meta)(this)
    }
}
