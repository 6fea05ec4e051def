/*
 * Gives the rating block access to the loaded content card and to navigation. `getContentData`
 * reads the data held by the shared `ContentCardInfoInteractor`. `showRateContentPopupScreen`
 * passes the init data straight to the `Navigator`.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.rating

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
@BasePresenterScope
public class RatingNavigationInteractor @Inject constructor(
    public val mNavigator: Navigator,
    public val mDataInteractor: ContentCardInfoInteractor
) {
    public fun getContentData(): ContentCardModel? {
        // Callers must only ask for data after it is loaded. The nullable cast lets a null value
        // come back as null instead of throwing.
        Assert.assertTrue(mDataInteractor.hasData())
        return mDataInteractor.data as ContentCardModel?
    }

    public fun showRateContentPopupScreen(initData: RateContentPopupScreenInitData) {
        mNavigator.showRateContentPopupScreen(initData)
    }
}
