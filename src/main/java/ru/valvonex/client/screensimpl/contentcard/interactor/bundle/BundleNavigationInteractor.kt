/*
 * Opens the bundle screen for a clicked position, reading the item from the shared data
 * interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.utils.Assert

@BasePresenterScope
class BundleNavigationInteractor @Inject constructor(
    private val mDataInteractor: BundleDataInteractor,
    private val mNavigator: Navigator,
) {
    fun onBundleClicked(position: Int) {
        Assert.assertTrue(mDataInteractor.hasData(position))
        // If no item exists at the position, nothing is shown.
        mDataInteractor.getData(position)?.let { item ->
            mNavigator.showBundleScreen(item.toCollectionInfo())
        }
    }
}
