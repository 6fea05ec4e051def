/*
 * Holds an injected BillingRepository and exposes it internally to the module. The class has no
 * behaviour of its own.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.rx.BillingRepository

@BasePresenterScope
class ProductOptionsInteractor @Inject constructor(
    internal val billingRepository: BillingRepository,
)
