/*
 * Holds an injected AliveRunner and ConfirmEmailInteractor as public properties; it declares no
 * logic of its own.
 */
package ru.valvonex.client.screensimpl.screenconfirmemailpopup.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor

class ConfirmEmailPopupInteractor @Inject constructor(
    val mAliveRunner: AliveRunner,
    val mConfirmEmailInteractor: ConfirmEmailInteractor,
)
