/*
 * Runs one of two navigations on behalf of PincodeScreenPresenter: id 0 passes
 * getPostfix(presenter.result), and any other id passes the presenter's init data.
 */
package ru.valvonex.client.screensimpl.pincode

internal class PincodeNavigationRunnable(
    private val presenter: PincodeScreenPresenter,
    private val id: Int,
) : Runnable {

    override fun run() {
        when (id) {
            0 -> presenter.mNavigationInteractor.doBusinessLogic(presenter.getPostfix(presenter.result))
            else -> presenter.mNavigationInteractor.doBusinessLogic(presenter.initData)
        }
    }
}
