/*
 * Presenter-scoped navigation interactor whose only setup registers a handler for CatalogInfo
 * input. Each such value goes straight to finishWithResult on the router injected here.
 */
package ru.valvonex.client.screensimpl.catalogfilter.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.CatalogInfo

@BasePresenterScope
class CatalogFilterNavigationInteractor @Inject constructor(
    router: Navigator,
) : BaseNavigationInteractor(router) {

    init {
        registerInputHandler(CatalogInfo::class.java, router::finishWithResult)
    }
}
