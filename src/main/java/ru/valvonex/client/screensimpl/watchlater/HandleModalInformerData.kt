/*
 * Hands modal informer init data unchanged to the navigator interactor's doBusinessLogic.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData

internal suspend fun WatchLaterScreenPresenter.handleModalInformerData(modalInformerScreenInitData: ModalInformerScreenInitData) {
    navigatorInteractor.doBusinessLogic(modalInformerScreenInitData)
}
