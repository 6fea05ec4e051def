package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import javax.inject.Inject
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository
import ru.valvonex.client.material.di.BasePresenterScope

/**
 * One instance is shared within BasePresenterScope.
 */
@BasePresenterScope
class ActionsRepository @Inject constructor(
    private val favouritesRepository: FavouritesRepository,
) {

}
