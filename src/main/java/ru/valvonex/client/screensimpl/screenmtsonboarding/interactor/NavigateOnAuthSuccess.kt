/*
 * On a true result, closes the current fragment and then shows the main page through the
 * interactor's navigator; false does nothing.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.interactor

import io.reactivex.functions.Consumer

internal class NavigateOnAuthSuccess(
    private val mInteractor: MtsOnboardingAuthInteractor
) : Consumer<Any?> {

    override fun accept(requestResult: Any?) {
        if (requestResult as Boolean) {
            mInteractor.mNavigator.closeCurrentFragment()
            mInteractor.mNavigator.showMainPage()
        }
    }

}
