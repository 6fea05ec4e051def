/*
 * Adds no logic of its own: it builds BaseFavouriteDataInteractor with false as the first
 * argument, plus the add-or-remove favourite interactor and the favourite check repository.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository

@StabilityInferred(parameters = 1)
@BasePresenterScope
class SubscribeDataInteractor @Inject constructor(
        addOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
        checkInFavouriteRepository: CheckInFavouriteRepository
) : BaseFavouriteDataInteractor(
        false,
        addOrRemoveFavouriteInteractor,
        checkInFavouriteRepository
)
