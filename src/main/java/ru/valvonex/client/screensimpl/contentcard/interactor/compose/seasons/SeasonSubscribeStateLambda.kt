/*
 * Sets the subscribe button of a seasons block: each call puts in a new ButtonItemState whose
 * title, icon and icon name come from the isSubscribed flag, with the solid pull icon when true
 * and the outline one when false.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons

import ru.valvonex.client.R

import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState

internal class SeasonSubscribeStateLambda(
    private val isSubscribed: Boolean,
    private val interactor: SeasonsStateInteractor,
) : (SeasonsBlockState) -> Unit {
    override fun invoke(seasonsBlock: SeasonsBlockState) {
        // A new button each call, so nothing from the previous button carries over.
        val subscribeButton = ButtonItemState()
        if (isSubscribed) {
            subscribeButton.title = interactor.mButtonsStateInteractor.mResources.getString(2131952542)
            subscribeButton.icon = R.drawable.ic_pull_solid_16
            subscribeButton.iconName = "pullSolid_16"
        } else {
            subscribeButton.title = interactor.mButtonsStateInteractor.mResources.getString(2131952539)
            subscribeButton.icon = R.drawable.ic_pull_16
            subscribeButton.iconName = "pull_16"
        }
        seasonsBlock.subscribeButton = subscribeButton
    }
}
