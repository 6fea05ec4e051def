/*
 * Supplies the rocket UI elements for the TV plus pages screen. The page element has a fixed type
 * and id, and its localized title comes from the screen interactor's string wrapper. The tab
 * element is built from the last PageTab passed to updateTabData, using its groot params and
 * title. If provideRocketTab is called before any updateTabData, it returns EMPTY.
 */
package ru.valvonex.client.screensimpl.tvplus

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.models.GrootParams
import ru.valvonex.models.PageTab
import ru.valvonex.models.screen.initdata.PagesScreenInitData
import ru.valvonex.pages.BasePagesRocketInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class TvPlusRocketInteractor @Inject constructor(
    rocket: Rocket,
    private val mTvPlusScreenRocketInteractor: TvPlusScreenRocketInteractor
) : BasePagesRocketInteractor<PagesScreenInitData>(rocket){
    /**
     * Volatile makes a tab set on one thread visible when the tab element is built on another.
     */
    @Volatile
    private var mPageTab: PageTab? = null
    /**
     * The tab now shown: the rocket tab element is built from it.
     */
    fun updateTabData(pageTab: PageTab) {
        mPageTab = pageTab
    }

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.customElement(
            "tv_plus_page",
            "main_catalogue",
            mTvPlusScreenRocketInteractor.mStringResourceWrapper.getString(R.string.tv_plus_rocket_page_title)
        )
    }

    override fun provideRocketTab(): RocketUIElement {
        // The field is read into a local once, so the null check and the use see the same tab even
        // if updateTabData runs in between.
        val pageTab = mPageTab
        return if (pageTab != null) {
            val grootParams: GrootParams = pageTab.groot_params
            RocketUiFactory.customElement(
                grootParams.ui_type,
                grootParams.ui_id,
                pageTab.title
            )
        } else {
            RocketUIElement.EMPTY
        }
    }
}
