/*
 * Drives the semantic search results screen. initialize draws a title row and a placeholder row,
 * then asks SearchSemanticUseCase for results, and SearchResultsObserver either shows the empty
 * view or adds a content row. Selecting an item near the row's end reuses the use case's last
 * params to fetch more. Clicks go to PagesClickHelper, and row events go to Rocket with the lazily
 * built page and section. initialize and onStart need an attached view, since both use view!!.
 */
package ru.valvonex.client.tv.presentation.presenter.search

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.search.SearchSemanticUseCase
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper
import ru.valvonex.client.tv.presentation.utils.RocketHelper
import ru.valvonex.client.tv.presentation.utils.SubscriptionStatus
import ru.valvonex.client.tv.presentation.view.search.SearchSemanticView
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.SearchResultSemanticQuery
import ru.valvonex.models.pages.BlockType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
class SearchSemanticPresenterImpl @Inject constructor(
    private val mUserController: UserController,
    private val mSubscriptionController: SubscriptionController,
    private val mStrings: StringResourceWrapper,
    private val mSearchSemanticUseCase: SearchSemanticUseCase,
    private val mRocket: Rocket,
    query: SearchResultSemanticQuery,
    private val mPagesClickHelper: PagesClickHelper,
    private val mColumnsHelper: ColumnsCountHelper
) : SearchSemanticPresenter() {
    /**
     * Read once on first use; it feeds the title row, every fresh search request and the Rocket
     * page.
     */
    private val mQuery by lazy { query.title }
    /**
     * Taken at construction, so onStart compares against this value or the last one it stored.
     */
    private val mHasSubscription = SubscriptionStatus(
        mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases)
    )

    // Rocket
    private val mSection by lazy { RocketUiFactory.justType(UIType.search_semantic_results) }
    private val mPage by lazy { RocketUiFactory.searchSemanticPage(mQuery) }

    override fun dispose() {
        mSearchSemanticUseCase.dispose()
    }

    /**
     * The placeholders are added before the first request starts, so they are on screen while it
     * runs.
     */
    override fun initialize() {
        view!!.addTitleRow(mQuery, mStrings.getString(R.string.search_semantic_results_title))
        val loadingModels = mutableListOf<LoadingModel>()
        // One placeholder per column, with ids 0 to n-1: with 4 columns the stub row holds ids 0,
        // 1, 2 and 3, and 0 columns gives an empty row.
        for (i in 0 until mColumnsHelper.getColumnsCount()) {
            loadingModels.add(
                LoadingModel(
                    id = i,
                    key = BlockType.COLLECTION.token
                )
            )
        }
        view!!.addStubRow(ArrayList(loadingModels))
        loadItems(false)

        mRocket.pageImpression(mPage)
    }

    /**
     * A fresh load sends only the query. Loading more reuses the use case's last params with
     * loadMore set, and does nothing if no request has run yet.
     */
    private fun loadItems(loadMore: Boolean) {
        if (loadMore) {
            mSearchSemanticUseCase.mLastParams?.let {
                it.loadMore = true
                mSearchSemanticUseCase.execute(SearchResultsObserver(), it)
            }
        } else {
            mSearchSemanticUseCase.execute(SearchResultsObserver(), SearchSemanticUseCase.Params(mQuery, null))
        }
    }

    override fun onItemClick(item: Any?) {
        mPagesClickHelper.onItemClicked(
            -1,
            item
        )
    }

    override fun onItemSelected(horizontalPosition: Int, count: Int) {
        // Fires only when selection lands exactly six items before the end. With 20 items,
        // position 14 requests more, but 15 to 19 do not.
        if (horizontalPosition == count - 6) {
            loadItems(true)
        }
    }

    override fun onLongItemClicked(item: Any?) {
        mPagesClickHelper.onLongItemClicked(item)
    }

    override fun onRocketAction(rowRocketEvent: RowRocketEvent) {
        val currentItem = rowRocketEvent.mCurrentItem
        val rocketUiElement = RocketHelper.getRocketUiElement(
            rowRocketEvent.mHorizontalPosition,
            -1,
            currentItem
        )

        // Click is checked before long click, so an event flagged as both is reported as a click.
        // Events that are neither are reported as a section impression of the visible items.
        if (rowRocketEvent.mIsClick) {
            mRocket.click(rocketUiElement, mPage, mSection)
        } else if (rowRocketEvent.mIsLongClick) {
            mRocket.alterClick(rocketUiElement, mPage, mSection)
        } else {
            val items = RocketHelper.getItemsForBlock(
                rowRocketEvent.mVisibleHorizontalList,
                rowRocketEvent.mFirstHorizontalVisiblePosition,
                -1
            )
            mRocket.sectionImpression(mSection, items, RocketBaseEvent.Details.EMPTY, mPage)
        }
    }

    override fun onStart() {
        with(view!!) {
            val hasActiveSubscription = mSubscriptionController.hasAnyIviSubscription(
                mSubscriptionController.activePurchases
            )

            // update reports whether the stored status changed, and the view gets that change flag
            // rather than the current value.
            val changed = mHasSubscription.update(
                hasActiveSubscription
            )
            val hasSubscription = mHasSubscription.mValue
            setHasSubscription(changed)
            // Long clicks are turned off while the active profile is a child profile.
            setIsNeedCallLongClick(!mUserController.isActiveProfileChild())
        }
    }

    private inner class SearchResultsObserver : DefaultObserver<List<CardlistContent>?>() {
        override fun onNext(cardlistContents: List<CardlistContent>?) {
            // The list is asserted non-null, and an empty result shows the empty view instead of a
            // row.
            if (cardlistContents!!.isEmpty()) {
                view!!.showEmptyView()
            } else {
                val localContents = ArrayList<LocalContent>(cardlistContents.size)
                for (content in cardlistContents) {
                    localContents.add(LocalContent(content, false, false, 10))
                }
                view!!.addContentRow(localContents)
                view!!.sectionImpression()
            }
        }
    }
}
