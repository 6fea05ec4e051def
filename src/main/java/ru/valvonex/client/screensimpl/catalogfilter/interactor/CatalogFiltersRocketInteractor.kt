/*
 * Supplies the Rocket page and section elements for the filter screen. The page depends on three
 * mutable fields, so callers must set them before provideRocketPage runs. The section is the
 * filter-settings element, titled from the same string resource as the genres content-set page.
 */
package ru.valvonex.client.screensimpl.catalogfilter.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class CatalogFiltersRocketInteractor @Inject constructor(val mRocket: Rocket,
                                                         val mResourcesWrapper: StringResourceWrapper
) : BaseScreenRocketInteractor<FilterScreenInitData>(mRocket) {

    var mCollectionId: Int = 0
    var mCollectionTitle: String? = null
    var navigateToGenres = false

    /**
     * navigateToGenres takes priority. Otherwise a nonzero mCollectionId gives the collection
     * page, and 0 falls back to the genre category page titled by mCollectionTitle.
     */
    fun page(): RocketUIElement =
        if (navigateToGenres) RocketUiFactory.contentSetPage("main_catalogue", mResourcesWrapper.getString(2131952038))
        else if (mCollectionId != 0) RocketUiFactory.collectionPage(
            mCollectionId,
            mCollectionTitle
        )
        else RocketUiFactory.categoryGenre(
            mCollectionTitle
        )

    override fun provideRocketPage(): RocketUIElement {
        return page()
    }

    override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.filterSettings(mResourcesWrapper.getString(2131952038))
    }

    /** The presenter reports its clicks against this section, so it is opened up here. */
    public override fun getSection(): RocketUIElement? = super.getSection()

}
