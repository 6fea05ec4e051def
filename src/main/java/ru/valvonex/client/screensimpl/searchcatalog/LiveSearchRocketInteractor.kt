/*
 * Supplies the page and tab elements that the base pages interactor works with through the rocket.
 * The init data's needTabs flag picks the page: either a content set page built here or the one
 * from the search catalog interactor. The tab section is always built for the current page id.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.pages.BasePagesRocketInteractor
import ru.valvonex.pages.PageId
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
class LiveSearchRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mRocketInteractor: SearchCatalogRocketInteractor,
    val mStringResourceWrapper: StringResourceWrapper,
) : BasePagesRocketInteractor<SearchCatalogScreenInitData>(mRocket) {

    /**
     * This class never assigns it. Its value, including null, goes unchanged to
     * getCatalogTabSection.
     */
    var mCurrentPageId: PageId? = null

    public override fun provideRocketPage(): RocketUIElement {
        // initData must be set before this is called, or the !! throws a NullPointerException.
        return if (initData!!.needTabs) {
            RocketUiFactory.contentSetPage("main_catalogue", mStringResourceWrapper.getString(2131953558))
        } else {
            mRocketInteractor.getPage()
        }
    }

    override fun provideRocketTab(): RocketUIElement {
        return mRocketInteractor.getCatalogTabSection(mCurrentPageId)
    }
}
