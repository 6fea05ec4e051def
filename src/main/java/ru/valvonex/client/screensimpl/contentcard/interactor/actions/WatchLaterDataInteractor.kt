/*
 * Adds no members of its own, so all behaviour comes from BaseFavouriteDataInteractor. The base is
 * built with the constant true followed by the injected AddOrRemoveFavouriteInteractor and
 * CheckInFavouriteRepository, with one instance per BasePresenterScope.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseFavouriteDataInteractor

@StabilityInferred(parameters = 0)
@BasePresenterScope
class WatchLaterDataInteractor @Inject constructor(
    addOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
    checkInFavouriteRepository: CheckInFavouriteRepository
) : BaseFavouriteDataInteractor(
    true,
    addOrRemoveFavouriteInteractor,
    checkInFavouriteRepository
)
