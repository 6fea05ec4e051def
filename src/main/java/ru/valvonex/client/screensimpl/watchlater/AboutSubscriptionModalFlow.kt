/*
 * Maps each subscription-feature click on the watch-later screen to init data for the
 * about-profile modal informer, with a fixed parent id.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.screens.event.AboutSubscriptionFeatureClickEvent
import ru.valvonex.constants.ModalInformerTypes
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData

fun Flow<AboutSubscriptionFeatureClickEvent>.toModalInformerData(
    presenter: WatchLaterScreenPresenter
): Flow<ModalInformerScreenInitData> = map {
    ModalInformerScreenInitData().apply {
        modalInformerType = ModalInformerTypes.ABOUT_PROFILE_WATCH_LATER
        parentUiId = "favorites"
        // The title is read each time a click is mapped, so it reflects the interactor's value at
        // that moment.
        parentUiTitle = presenter.watchLaterRocketInteractor.pageTitle
    }
}
