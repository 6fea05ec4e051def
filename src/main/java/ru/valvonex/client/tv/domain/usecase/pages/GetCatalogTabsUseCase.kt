/*
 * Produces the tab list for a page as an Observable, after first getting the version data from the
 * runner. For catalog requests, the tabs are built locally from fixed pairs of category numbers
 * and localized titles. The set depends on whether the active profile is a child and on whether
 * the version data's parameters enable tv channels. Otherwise, the tabs come from the blocks
 * repository for the given id and page id. Each locally built tab carries its two numbers as
 * strings in its request parameters, under "id" and "category".
 */
package ru.valvonex.client.tv.domain.usecase.pages

import ru.valvonex.client.R
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BlocksRepository
import ru.valvonex.models.PageTab
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

class GetCatalogTabsUseCase @Inject constructor(
        private val mRunner: VersionInfoProvider.Runner,
        private val mUserController: UserController,
        private val mStrings: StringResourceWrapper,
        private val mBlocksRepository: BlocksRepository,
) : UseCase<Array<PageTab>, GetCatalogTabsUseCase.Params>() {

    companion object {
        /**
         * Fills the request parameters with exactly two string entries, so createCatalogTab(2, 14,
         * title) yields a map of "id" to "2" and "category" to "14".
         */
        fun createCatalogTab(parentCategoryId: Int, categoryId: Int, name: String): PageTab {
            val tab = PageTab()
            tab.title = name
            // A fresh map is assigned for each tab, so no two tabs share a parameter map.
            tab.request_params = HashMap<String, String?>()
            tab.request_params["id"] = parentCategoryId.toString()
            tab.request_params["category"] = categoryId.toString()
            return tab
        }
    }

    /**
     * isCatalog selects the local branch; id and pageId are read only by the repository branch.
     */
    class Params(val isCatalog: Boolean, val id: Int, val pageId: Int)

    override fun buildUseCaseObservable(params: Params?): Observable<Array<PageTab>> {
        /**
         * A null params throws NullPointerException here, before any subscription is made.
         */
        params!!
        return mRunner.fromVersion().flatMap { response: VersionData ->
            if (params.isCatalog) {
                // Catalog tabs are built locally; the set depends on the child profile and on tv channels support
                val isChild = mUserController.isActiveProfileChild()
                val tvChannelsEnabled = response.second.parameters.tvchannels_enabled
                val tabs = ArrayList<PageTab>()
                // A child profile gets two tabs and any other profile gets three; the 2/14 tab is
                // in both sets.
                if (isChild) {
                    tabs.add(createCatalogTab(4, 17, mStrings.getString(R.string.pages_ui_title_3)))
                    tabs.add(createCatalogTab(2, 14, mStrings.getString(R.string.pages_ui_title)))
                } else {
                    tabs.add(createCatalogTab(3, 15, mStrings.getString(R.string.pages_ui_title_2)))
                    tabs.add(createCatalogTab(2, 14, mStrings.getString(R.string.pages_ui_title)))
                    tabs.add(createCatalogTab(4, 17, mStrings.getString(R.string.pages_ui_title_3)))
                }
                // This tab is appended last, so with channels enabled a child profile gets three
                // tabs and any other profile gets four.
                if (tvChannelsEnabled) {
                    tabs.add(createCatalogTab(6, 18, mStrings.getString(R.string.pages_ui_title_4)))
                }
                // A null result from the conversion falls back to an empty array, so the emitted
                // value is never null.
                val array = ArrayUtils.toArray(tabs) as Array<PageTab>?
                return@flatMap Observable.just(array ?: emptyArray())
            } else {
                // Passes the first component of the version data together with both ids, and emits
                // only the tabs of each response.
                return@flatMap mBlocksRepository.getTabsPagesRx(response.first, params.id, params.pageId)
                        .map { res -> res.tabs }
            }
        }
    }
}
