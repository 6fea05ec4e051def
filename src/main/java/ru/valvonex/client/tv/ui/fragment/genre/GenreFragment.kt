/*
 * Shows a paged poster grid for one genre Filter, with a header that holds sort and filter
 * buttons. The Filter is read from the arguments under KEY_GENRE and passed to GenreModule when
 * the Dagger component is built. Injected fields are used from onCreateViewInner on, so injection
 * must come first. User events go to GenrePresenter, and the presenter updates the screen through
 * the GenreView methods here, which change the header binding or the grid adapter. Lifecycle hooks
 * pair up: onStart with dispose on stop, and bind on attach with clearing mIsBinded on detach.
 */
package ru.valvonex.client.tv.ui.fragment.genre

import android.widget.TextView
import android.view.LayoutInflater

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ClassPresenterSelector

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.HeaderGenreViewBinding
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector
import ru.valvonex.client.tv.di.genre.DaggerGenreComponent
import ru.valvonex.client.tv.di.genre.GenreModule
import ru.valvonex.client.tv.presentation.presenter.genre.GenrePresenter
import ru.valvonex.client.tv.presentation.view.GenreView
import ru.valvonex.client.tv.ui.fragment.base.BaseGridFragment
import ru.valvonex.client.tv.ui.utils.LongTapGuideController
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.models.content.Filter
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.GridHelper
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class GenreFragment : BaseGridFragment(), GenreView {

    @Inject
    lateinit var mStrings: StringResourceWrapper

    @Inject
    lateinit var mPresenter: GenrePresenter

    @Inject
    lateinit var mLoadingPresenterSelector: LoadingPresenterSelector

    @Inject
    lateinit var mPosterPresenterSelector: PosterPresenterSelector

    @Inject
    lateinit var mColumnsHelper: ColumnsCountHelper

    lateinit var mHeaderBinding: HeaderGenreViewBinding

    @Inject
    lateinit var mLongTapGuideController: LongTapGuideController

    override fun initializeDaggerComponent() {
        // The filter read here goes only into GenreModule; the fragment keeps no copy of it.
        val filter = PersistCache.readFromArgs(
            arguments,
            KEY_GENRE,
            Filter::class.java
        )
        DaggerGenreComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .genreModule(GenreModule(filter))
            .build()
            .inject(this)
    }

    override fun providePresenterSelector(): ClassPresenterSelector {
        // Grid items are routed by class: LoadingModel rows use the loading selector and
        // LocalContent rows use the poster selector.
        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenterSelector(
            LoadingModel::class.java,
            mLoadingPresenterSelector
        )
        presenterSelector.addClassPresenterSelector(
            LocalContent::class.java,
            mPosterPresenterSelector
        )
        return presenterSelector
    }

    override fun onCreateViewInner() {
        // The listener carries no item: the long-pressed poster is the grid's selected one.
        mPosterPresenterSelector.setOnLongClickListener {
            // The value is -1 when the grid view is null or nothing is selected; the range check
            // then skips the call, and it also skips stale positions past the adapter's end.
            val position = mGridPresenter.gridView?.selectedPosition ?: -1
            if (position >= 0 && position < mGridAdapter.size()) {
                mPresenter.onLongItemClicked(mGridAdapter.get(position))
            }
        }

        // The header is inflated with no parent and left unattached; addHeader below places it in
        // the grid.
        mHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.header_genre_view,
            null,
            false
        )

        mHeaderBinding.header.setSortButtonClickListener {
            mPresenter.sortButtonClicked()
        }
        mHeaderBinding.header.setFiltersButtonClickListener {
            mPresenter.filterButtonClicked()
        }
        // Both buttons are made visible on every view creation, regardless of their state in the
        // layout.
        ViewUtils.setViewVisible(mHeaderBinding.header.getSortButton(), true)
        ViewUtils.setViewVisible(mHeaderBinding.header.getFilterButton(), true)
        addHeader(mHeaderBinding.root)
        // The presenter is initialized last, so any header callback it makes finds mHeaderBinding
        // already set.
        mPresenter.initialize()
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun loadMore() {
        mPresenter.loadMore()
    }

    override fun onItemClicked(item: Any?) {
        // The !! makes a null item throw instead of reaching the presenter.
        mPresenter.onItemClick(item!!)
    }

    override fun onItemSelected(item: Any?) {
        mPresenter.onItemSelected(item!!)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        // Detaching only clears the presenter's flag; the view reference set by bind is not
        // replaced here.
        mPresenter.mIsBinded = false
    }

    override fun onRocketAction(event: GridRocketEvent) {
        mPresenter.onRocketAction(event)
    }

    override fun getVerticalItemSpacing(): Int = getPx(R.dimen.genre_poster_padding)

    override fun getColumnCount(): Int =
        (GridHelper.getColumnsCount(2, mColumnsHelper.mContext) / 2)

    override fun setIsNeedCallLongClick(isNeedCallLongClick: Boolean) {
        mPosterPresenterSelector.setIsNeedCallLongClick(isNeedCallLongClick)
    }

    override fun getGridPaddingBottom(): Int = getPx(R.dimen.bottom_padding)

    override fun applyTitle(title: String?) {
        mHeaderBinding.header.setTitle(title)
    }

    override fun applySubtitle(subTitle: String?) {
        mHeaderBinding.header.setSubtitle(subTitle)
    }

    override fun applySortButtonTitle(sortText: String?) {
        mHeaderBinding.header.setSortButtonText(sortText)
    }

    override fun setFilterButtonIndicatorVisible(isVisible: Boolean) {
        mHeaderBinding.header.setFilterButtonIndicatorVisible(isVisible)
    }

    override fun setItems(items: ArrayList<*>, keepOldPosition: Boolean) {
        showEmptyView(false)
        addItems(items)
        if (keepOldPosition) {
            // Posted to the view's queue, so notifyItemSelected runs after this call returns and
            // the items have been handed to the grid.
            mView.post { notifyItemSelected() }
        }
    }

    override fun clear() {
        // Clearing works by handing addItems an empty list.
        addItems(emptyList<Any>())
    }

    override fun showEmptyView() {
        showEmptyView(true)
        // The text is set on a later message, and only if the fragment's view and its R.id.txt
        // child still exist then.
        view?.post {
            view?.findViewById<TextView?>(R.id.txt)?.text = mStrings.getString(R.string.filters_fail)
        }
    }

    override fun showTipGuide() {
        // No tip is shown until some grid item has been selected.
        if (mSelectedView != null) {
            mLongTapGuideController.showTipGuide(mSelectedView!!)
        }
    }

    override fun setHasSubscription(hasSubscription: Boolean) {
        if (hasSubscription) {
            // A subscription change rebinds every item in the grid; false leaves the grid
            // unchanged.
            mGridAdapter.notifyItemRangeChanged(0, mGridAdapter.size())
        }
    }

    companion object {
        /**
         * The value stored under this key in the arguments is the Filter read in
         * initializeDaggerComponent.
         */
        const val KEY_GENRE = "key_genre"
    }
}
