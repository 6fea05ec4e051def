/*
 * Holds only an injected BannerDataInteractor within the presenter scope and adds no behaviour.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class BannerAuditInteractor @Inject constructor(internal val mDataInteractor: BannerDataInteractor) {

}
