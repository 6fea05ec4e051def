/*
 * Dagger module that builds a ProductOptionsStateInteractor from the subscription option
 * interactor and the user controller. Because the method is annotated with BasePresenterScope, one
 * instance is kept and reused for the whole of that scope.
 */
package ru.valvonex.appcore.providermodule

import dagger.Module
import dagger.Provides

import ru.valvonex.auth.UserController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ProductOptionsStateInteractor
import ru.valvonex.client.screens.interactor.SubscriptionOptionStateInteractor

@Module
class ProductOptionsStateModule {

    @Provides
    @BasePresenterScope
    fun bindsProductOptionsState(subscriptionOptionsInteractor: SubscriptionOptionStateInteractor, userController: UserController): ProductOptionsStateInteractor {
        return ProductOptionsStateInteractor(subscriptionOptionsInteractor, userController)
    }
}
