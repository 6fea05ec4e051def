/*
 * Injectable holder under BasePresenterScope that only exposes the notifications repository it
 * receives and defines no methods of its own.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository

import javax.inject.Inject
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.NotificationsRepository
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class FavouriteRepository @Inject constructor(
    val notificationsRepository: NotificationsRepository,
) {
}
