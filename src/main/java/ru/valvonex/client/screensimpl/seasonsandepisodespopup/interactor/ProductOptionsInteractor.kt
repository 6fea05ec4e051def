/*
 * Injectable holder that exposes the billing repository to the popup and is bound to
 * BasePresenterScope.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.rx.BillingRepository

@BasePresenterScope
@StabilityInferred(parameters = 0)
class ProductOptionsInteractor @Inject constructor(
    val billingRepository: BillingRepository
)
