/*
 * Presenter-scoped injectable class that holds a Rocket instance and a string resource wrapper,
 * visible to the module, and defines no methods.
 */
package ru.valvonex.client.screensimpl.adultprofile.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RocketAdultProfileInteractor @Inject constructor(
        internal val mRocket: Rocket,
        internal val mStringResourceWrapper: StringResourceWrapper
) {

}
