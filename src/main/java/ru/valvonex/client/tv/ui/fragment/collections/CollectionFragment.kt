/*
 * Shows a content collection as a TV poster grid under a header. The collection and filter stored
 * in the fragment arguments by newInstance go into a Dagger component, and the component fills
 * every injected field. CollectionPresenter is bound to this view; it then pushes header data
 * through setData, items through setItems, and button state through the apply and set methods. A
 * non-null image URL in setData turns on branding mode, where item selection moves the header and
 * animates the grid; otherwise a header with sort and filter buttons is used.
 * initializeDaggerComponent must run before any injected field is read.
 */
package ru.valvonex.client.tv.ui.fragment.collections

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.ClassPresenterSelector
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.HeaderCollectionBrandingBinding
import ru.valvonex.client.appivi.databinding.HeaderGenreViewBinding
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector
import ru.valvonex.client.tv.di.collection.CollectionModule
import ru.valvonex.client.tv.di.collection.DaggerCollectionComponent
import ru.valvonex.client.tv.presentation.model.common.LocalFakeModel
import ru.valvonex.client.tv.presentation.presenter.collection.CollectionPresenter
import ru.valvonex.client.tv.presentation.view.CollectionView
import ru.valvonex.client.tv.ui.components.presenter.common.FakeViewPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseGridFragment
import ru.valvonex.client.tv.ui.utils.LongTapGuideController
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Filter
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.framework.image.ImageFetcher
import ru.valvonex.utils.ViewUtils

/**
 * Implements CollectionView, so the presenter drives this fragment only through those callbacks.
 */
@StabilityInferred(parameters = 0)
class CollectionFragment : BaseGridFragment(), CollectionView {
    /**
     * Set only in branding mode; its bitmap is released in onDestroyView.
     */
    private var mBrandingImage: ImageView? = null
    /**
     * Turned on by setData when an image URL arrives and never turned off here; it switches on the
     * selection-driven header moves and the rocket position shift.
     */
    private var mIsBrandingMode = false

    @Inject
    lateinit var mPresenter: CollectionPresenter

    @Inject
    lateinit var mLoadingPresenterSelector: LoadingPresenterSelector

    @Inject
    lateinit var mPosterPresenterSelector: PosterPresenterSelector

    @Inject
    lateinit var mStrings: StringResourceWrapper

    @Inject
    lateinit var mColumnsCountHelper: ColumnsCountHelper

    @Inject
    lateinit var mLongTapGuideController: LongTapGuideController

    /**
     * Set only in the non-branding path of setData, so the sort, subtitle and filter-indicator
     * calls do nothing in branding mode.
     */
    private var mHeaderBinding: HeaderGenreViewBinding? = null

    override fun initializeDaggerComponent() {
        val args = arguments
        // The keys must match those written in newInstance; either value may be null and is passed
        // to CollectionModule as it is.
        val collectionId: CollectionInfo? = PersistCache.readFromArgs(args, "key_collection", CollectionInfo::class.java)
        val filter: Filter? = PersistCache.readFromArgs(args, "key_filter", Filter::class.java)
        val component = DaggerCollectionComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .collectionModule(CollectionModule(collectionId, filter))
                .build()
        // Until this runs, reading any lateinit field throws UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun applySortButtonTitle(title: String?) {
        mHeaderBinding?.header?.setSortButtonText(title)
    }

    override fun applySubtitle(subtitle: String?) {
        mHeaderBinding?.header?.setSubtitle(subtitle)
    }

    /**
     * Integer division: an even count of 10 gives 5 columns.
     */
    override fun getColumnCount() = mColumnsCountHelper.evenColumnsCount / 2

    /**
     * Up always goes to the header view. Right from a direct child of the grid returns the focused
     * view itself, so focus stays put at the row end. Any other case returns null and leaves the
     * default search to run.
     */
    override fun getFocusSearchListener(): BrowseFrameLayout.OnFocusSearchListener =
            BrowseFrameLayout.OnFocusSearchListener { focused, direction ->
                if (direction == View.FOCUS_UP) {
                    mHeaderView
                } else if ((focused != null
                        && focused != mHeaderView
                        && direction == View.FOCUS_RIGHT
                        && (mGridPresenter!!.gridView?.indexOfChild(focused) ?: -1) != -1)
                ) {
                    focused
                } else null
            }

    override fun getGridPaddingBottom() = getPx(R.dimen.collection_grid_padding_bottom)

    override fun getVerticalItemSpacing() = getPx(R.dimen.collection_grid_vertical_item_spacing)

    override fun isNeedToAlignLeftGrid(): Boolean {
        return true
    }

    override fun loadMore() {
        mPresenter.loadMore()
    }

    // Slides the grid to the given Y, fading it in if it is still hidden
    fun moveGridDock(toY: Int) {
        // Does nothing while the grid view does not exist.
        val gridView = mGridPresenter!!.gridView ?: return

        val animator = ObjectAnimator.ofPropertyValuesHolder(gridView,
                PropertyValuesHolder.ofFloat(View.ALPHA, if (ViewUtils.isVisible(gridView)) 1f else 0f, 1f),
                PropertyValuesHolder.ofFloat(View.Y, gridView.y, toY.toFloat())
        )
        animator.interpolator = LinearOutSlowInInterpolator()
        animator.duration = 250
        animator.start()

        // The grid is shown after the animator starts, so a hidden grid appears as its fade
        // begins.
        ViewUtils.showView(gridView)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onCreateViewInner() {
        // The long-click listener is set before the first page is requested, so the first items
        // bound already have it.
        // The listener carries no item: the long-pressed poster is the grid's selected one.
        mPosterPresenterSelector.setOnLongClickListener {
            // The listener gets no item, so the selected position is checked against the adapter;
            // -1 (no selection, or no grid) and out-of-range values are ignored.
            val position = mGridPresenter.gridView?.selectedPosition ?: -1
            if (position >= 0 && position < mGridAdapter.size()) {
                mPresenter.onLongItemClicked(mGridAdapter.get(position))
            }
        }
        // The presenter is initialized before the first page is requested.
        mPresenter.initialize()
        mPresenter.loadFirstPage()
    }

    override fun onDestroyView() {
        // Runs before the base teardown so the branding bitmap is released while the view still
        // exists.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mBrandingImage)
        super.onDestroyView()
    }

    override fun onDetachView() {
        // Only clears the presenter's bound flag; no unbind call is made.
        mPresenter.mIsBinded = false
    }

    override fun onItemClicked(item: Any?) {
        mPresenter.onClick(item)
    }

    override fun onItemSelected(position: Int, item: Any?) {
        // In branding mode only the first three positions move the header and grid; position 3 and
        // later leave them where the last move put them.
        if (mIsBrandingMode) {
            when (position) {
                // First item: the header is shown fully, and the grid sits lower by the header
                // margin. This is the only case that calls sendPxAuditIfNeed.
                0 -> {
                    if (mHeaderView != null) moveHeader(0f)
                    moveGridDock(getPx(R.dimen.collection_grid_y_position) + getPx(R.dimen.collection_grid_header_margin))
                    mPresenter.sendPxAuditIfNeed()
                }
                1 -> {
                    // Shifts the header up by the branding height and docks the grid at its base
                    // Y.
                    moveHeader(-getPx(R.dimen.header_collection_branding_heigh).toFloat())
                    moveGridDock(getPx(R.dimen.collection_grid_y_position))
                }
                2 -> {
                    // Hides the whole measured header and docks the grid at Y 0.
                    if (mHeaderView != null) moveHeader(-mHeaderView!!.measuredHeight.toFloat())
                    moveGridDock(0)
                }
            }
        }
        // The presenter is told about every selection, in either mode.
        mPresenter.onItemSelected(item)
    }

    override fun onRocketAction(rocketEvent: GridRocketEvent) {
        // In branding mode both positions are shifted back by one row: with 5 columns, a first
        // visible position of 7 becomes 2.
        val columnsCount = getColumnCount()
        mPresenter.onRocketAction(
                if (mIsBrandingMode) rocketEvent.mFirstVisiblePosition - columnsCount else rocketEvent.mFirstVisiblePosition,
                rocketEvent.mVisibleList,
                if (mIsBrandingMode) rocketEvent.mUiPosition - columnsCount else rocketEvent.mUiPosition,
                rocketEvent.mItem,
                rocketEvent.mIsClick,
                rocketEvent.mIsLongClick
        )
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onStopInner() {
        // Stopping disposes the presenter's work, and onStartInner calls its onStart again.
        mPresenter.dispose()
    }

    override fun providePresenterSelector(): ClassPresenterSelector? {
        val selector = ClassPresenterSelector()
        selector.addClassPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        // Fake placeholder models get their own presenter, and the other two model types use the
        // injected selectors.
        selector.addClassPresenter(LocalFakeModel::class.java, FakeViewPresenter(context, 2, getPx(R.dimen.item_poster_margin), true, true))
        selector.addClassPresenterSelector(LocalContent::class.java, mPosterPresenterSelector)
        return selector
    }

    override fun setData(title: String?, subTitle: String?, imageUrl: String?) {
        if (imageUrl != null) {
            // Any non-null URL, including an empty one, selects branding mode.
            mIsBrandingMode = true
            // Automatic header movement is turned off because onItemSelected moves the header by
            // hand in this mode.
            isNeedMoveHeaderAutomatically = false

            // Inflated with no parent and not attached; addHeader places the root below.
            val binding = DataBindingUtil.inflate<HeaderCollectionBrandingBinding>(LayoutInflater.from(context), R.layout.header_collection_branding, null, false)!!
            val titleView = binding.titleCollectionAndDigitsAlbom
            titleView.text = title
            val subtitleView = binding.subtitleCollectionAndDigitsAlbom
            subtitleView.text = subTitle
            // The subtitle view is hidden when the subtitle is null or empty.
            ViewUtils.setViewVisible(subtitleView, !TextUtils.isEmpty(subTitle))
            mBrandingImage = binding.logoImage

            mBrandingImage?.let { brandingImage ->
                ImageFetcher.getInstance().loadImage(imageUrl, object : ru.valvonex.framework.image.callbacks.ApplyImageToViewCallback(brandingImage) {
                    override fun onImageApplied() {
                        // The logo fades in only after the fetched image has been applied to the
                        // view.
                        ViewUtils.fadeIn(mBrandingImage, 500L)
                    }
                })
            }

            addHeader(binding.root)
            val gridView = mGridPresenter!!.gridView
            // The top padding becomes 20 px, and the other three paddings keep their current
            // values.
            gridView?.setPadding(gridView.paddingLeft, 20, gridView.paddingRight, gridView.paddingBottom)
            val grid = mGridPresenter!!.gridView
            // The grid stays hidden until the first selection calls moveGridDock, which starts the
            // grid's alpha at 0 and fades it in.
            grid?.visibility = View.INVISIBLE
        } else {
            // Non-branding mode leaves header movement to the base grid.
            isNeedMoveHeaderAutomatically = true
            mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_genre_view, null, false)
            mHeaderBinding?.let { binding ->
                val header = binding.header
                // When the title's bottom edge moves and the title wraps to two or more lines, the
                // grid is docked lower to make room.
                header.title.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                    if (oldBottom != bottom && binding.header.title.lineCount >= 2) {
                        moveGridDock(getPx(R.dimen.collection_grid_y_with_2_lines_header_title))
                    }
                }
                header.setSortButtonClickListener(View.OnClickListener {
                    mPresenter.sortButtonClicked()
                })
                header.setFiltersButtonClickListener(View.OnClickListener {
                    mPresenter.filterButtonClicked()
                })
                // Both buttons are always shown in this mode; their actions go to the presenter.
                ViewUtils.setViewVisible(header.getSortButton(), true)
                ViewUtils.setViewVisible(header.getFilterButton(), true)

                header.setTitle(title)
                header.setSubtitle(subTitle)
                addHeader(binding.root)
            }
        }
    }

    override fun setItems(items: List<*>) {
        // Items are appended to the grid and do not replace what is already there.
        addItems(items)
    }

    override fun setFilterButtonIndicatorVisible(visible: Boolean) {
        mHeaderBinding?.header?.setFilterButtonIndicatorVisible(visible)
    }

    override fun setHasSubscription(hasSubscription: Boolean) {
        // Only a true value rebinds every item in the adapter; false changes nothing.
        if (hasSubscription) mGridAdapter!!.notifyItemRangeChanged(0, mGridAdapter!!.size())
    }

    override fun setIsNeedCallLongClick(isNeed: Boolean) {
        // Passed straight to the poster selector, which owns the long-click behaviour.
        mPosterPresenterSelector.setIsNeedCallLongClick(isNeed)
    }

    override fun showTipGuide() {
        val selectedView = mSelectedView
        // With no selected view, no guide is shown.
        if (selectedView != null) {
            mLongTapGuideController.showTipGuide(selectedView)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(collectionInfo: CollectionInfo?, filter: Filter?): CollectionFragment {
            val args = Bundle()
            // Writes under the same keys that initializeDaggerComponent reads; null values are
            // passed on as they are.
            PersistCache.writeToArgs(collectionInfo, args, CollectionInfo::class.java, "key_collection")
            PersistCache.writeToArgs(filter, args, Filter::class.java, "key_filter")
            return CollectionFragment().apply {
                arguments = args
            }
        }
    }
}
