/*
 * Supplies Rocket descriptors for the catalog screen. The page is fixed, with id
 * "search_catalogue" and the localized catalog title. The tab descriptor is chosen from pageId
 * through TabsStateFactory, so changing pageId changes what provideRocketTab reports.
 */
package ru.valvonex.client.screensimpl.screencatalog

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.CatalogScreenInitData
import ru.valvonex.pages.BasePagesRocketInteractor
import ru.valvonex.pages.PageId
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
class CatalogRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    internal val strings: StringResourceWrapper,
    private val appBuildConfiguration: AppBuildConfiguration,
) : BasePagesRocketInteractor<CatalogScreenInitData>(rocket) {

    @Volatile
    var pageId: PageId? = null

    public override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.contentSetPage(
            "search_catalogue",
            strings.getString(R.string.catalog_title)
        )
    }

    override fun provideRocketTab(): RocketUIElement {
        // The id and title come from parallel switches on pageId. For example, CatalogSerials
        // gives "serial" with the tv-shows title.
        val uiId = TabsStateFactory.getTabUiId(pageId)
        val uiTitle = TabsStateFactory.getTabTitle(pageId, strings)
        return RocketUiFactory.categoryCatalogue(uiId, uiTitle)
    }

}
