/*
 * Maps loading placeholder keys to Leanback presenters, so that each kind of block shows a
 * matching skeleton while it loads. The init block fills presentersMap once from the Context.
 * After that, getPresenter resolves a LoadingModel by its key and version and falls back to the
 * COLLECTION placeholder. getPresenters exposes every mapped value to Leanback.
 */
package ru.valvonex.client.arch.uicomponent.selector

import android.content.Context
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import javax.inject.Inject
import ru.valvonex.arch.R
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.uicomponent.card.LoadingPosterUprightBlockPresenter
import ru.valvonex.client.arch.uicomponent.card.LoadingViewPresenter
import ru.valvonex.client.arch.uicomponent.presenter.LoadingFilterViewPresenter
import ru.valvonex.client.arch.uicomponent.presenter.LoadingLandingButtonBlockViewPresenter
import ru.valvonex.client.arch.uicomponent.presenter.LoadingPosterViewPresenter
import ru.valvonex.client.arch.uicomponent.presenter.MiniPromoNewsLoadingViewPresenter
import ru.valvonex.models.pages.BlockType
import ru.valvonex.uikit.GridHelper

class LoadingPresenterSelector @Inject constructor(
    context: Context,
) : PresenterSelector() {
    /**
     * Public and mutable, so any entry added after construction is seen by both getPresenter and
     * getPresenters.
     */
    val presentersMap: HashMap<String?, Presenter?> = HashMap<String?, Presenter?>()

    init {
        // The column count is computed once at construction and only feeds the SIMPLE_TABS and
        // PROMO placeholders.
        val columnsCount = GridHelper.getColumnsCount(1, context)

        presentersMap[BlockType.MENU.token] =
            LoadingViewPresenter(context, 1, 1.583f, false)
        presentersMap[BlockType.SIMPLE_TABS.token] =
            LoadingViewPresenter(context, columnsCount, 16f, false)
        presentersMap[BlockType.PROMO.token] =
            LoadingViewPresenter(context, columnsCount, 3.296f, false)
        presentersMap[BlockType.LANDING_BUTTONS_BLOCK.token] =
            LoadingLandingButtonBlockViewPresenter(1)
        presentersMap[BlockType.SPORT_BROADCASTS.token] =
            LoadingPosterViewPresenter(2, false, R.style.UikitHomeWideRectangleStyle)
        presentersMap[BlockType.COLLECTION.token] =
            LoadingPosterUprightBlockPresenter(2, 10, true)
        // Some entries use plain string keys instead of BlockType tokens, so a LoadingModel must
        // carry exactly these strings to reach them.
        presentersMap["slim_poster_collection"] =
            LoadingPosterViewPresenter(1, false, R.style.UikitHomeHorizontalRectangleStyle)
        presentersMap["genre"] = LoadingPosterUprightBlockPresenter(2, 2, true)
        presentersMap["collection_screen"] = LoadingPosterUprightBlockPresenter(2, 2, true)
        presentersMap[BlockType.FAKE_COLLECTION.token] = LoadingViewPresenter(
            context, 2, context.resources.getDimensionPixelSize(R.dimen.uikit_92dp), false
        )
        presentersMap[BlockType.BUNDLE.token] =
            LoadingPosterViewPresenter(1, false, R.style.UikitWideRectangleStyle)
        presentersMap[BlockType.PERSONS.token] =
            LoadingPosterViewPresenter(1, false, R.style.UikitLandscapeStyle)
        presentersMap[BlockType.MINI_PROMO.token] =
            LoadingPosterViewPresenter(2, false, R.style.UikitPromoBannerStyle)
        // Holds the versioned variant: a MINI_PROMO model with version 4 resolves to the
        // MINI_PROMO token followed by "4" and gets this presenter.
        presentersMap[BlockType.MINI_PROMO.token + "4"] =
            MiniPromoNewsLoadingViewPresenter(context)
        presentersMap[BlockType.FILTERS.token] =
            LoadingFilterViewPresenter(1, false)
        // Shares the FILTERS instance instead of building a new one, so getPresenters returns that
        // presenter twice.
        presentersMap[BlockType.FILTERS_POPULAR.token] =
            presentersMap[BlockType.FILTERS.token]
        presentersMap[BlockType.GENRES.token] =
            LoadingPosterViewPresenter(1, true, R.style.UikitWideHorizontalRectangleStyle)
        presentersMap[BlockType.TV_CHANNELS_CATEGORY.token] =
            LoadingPosterViewPresenter(1, false, R.style.UikitWideHorizontalRectangleStyle)
        presentersMap[BlockType.UNFINISHED.token] =
            LoadingPosterViewPresenter(2, false, R.style.UikitHomeSquareStyle)
        presentersMap[BlockType.FAVOURITES.token] =
            LoadingPosterViewPresenter(2, false, R.style.UikitHomeRounderSquareStyle)
        presentersMap["episode"] =
            LoadingPosterViewPresenter(1, false, R.style.UikitWideHorizontalRectangleStyle)
        presentersMap["fading_episode"] =
            LoadingPosterViewPresenter(2, true, R.style.UikitHomeSquareFadingStyle)
        presentersMap["movie_detail_persons"] =
            LoadingPosterViewPresenter(1, true, R.style.UikitLandscapeStyle)
        presentersMap["user_list_item"] =
            LoadingPosterViewPresenter(2, true, R.style.UikitHomeSquareColorStyle)
        presentersMap[BlockType.AVATAR_GROUP.token] = LoadingViewPresenter(
            context, 1, context.resources.getDimensionPixelSize(R.dimen.uikit_88dp), true
        )
    }

    override fun getPresenter(o: Any): Presenter? {
        // Any item that is not a LoadingModel fails this cast with a ClassCastException.
        val loadingModel = o as LoadingModel
        var key = loadingModel.key
        // Non-default versions are registered under the key followed by the version number
        if (loadingModel.version != 1) {
            // Version 1 keeps the bare key. For example, MINI_PROMO version 2 becomes the token
            // plus "2", which is not registered, so the lookup below falls back to COLLECTION.
            key += loadingModel.version
        }

        var presenter = presentersMap[key]
        if (presenter == null) {
            presenter = presentersMap[BlockType.COLLECTION.token]
        }
        return presenter
    }

    override fun getPresenters(): Array<Presenter?> {
        // The array is sized from the map, so every slot is filled. Its order follows HashMap
        // iteration order, not the order of the init block.
        val presentersArray = kotlin.arrayOfNulls<Presenter>(presentersMap.size)
        var i = 0
        for (key in presentersMap.keys) {
            presentersArray[i++] = presentersMap[key]
        }
        return presentersArray
    }
}
