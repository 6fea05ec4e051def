package ru.valvonex.client.tv.ui.fragment.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

import kotlin.math.floor

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentBaseGridBinding
import ru.valvonex.client.arch.fragment.IFocusStateFragment
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.arch.rocket.GridRocketHelper
import ru.valvonex.client.tv.ui.components.grid.DefaultGridPresenter
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.view.base.BaseView
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.client.tv.ui.components.dialog.error.ErrorRetryDialog
import ru.valvonex.client.tv.ui.components.grid.DefaultGridAdapter
import ru.valvonex.client.tv.ui.utils.VerticalGridScrollHelper
import ru.valvonex.uikit.GridHelper
import ru.valvonex.utils.ViewUtils
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.utils.ThreadUtils

@Suppress("LeakingThis")
@StabilityInferred(parameters = 0)
abstract class BaseGridFragment : VerticalGridSupportFragment(), BaseView,
    OnItemViewSelectedListener, OnItemViewClickedListener, IFocusStateFragment {

    lateinit var mGridAdapter: DefaultGridAdapter
    lateinit var mGridPresenter: DefaultGridPresenter

    protected lateinit var mGridRocketHelper: GridRocketHelper
    /**
     * True unless a grid screen moves its header itself (the branded collection does).
     */
    var isNeedMoveHeaderAutomatically: Boolean = true

    private var mColumnCount = 0
    lateinit var mRootView: FragmentBaseGridBinding
    private var mEmptyView: View? = null
    lateinit var mView: ViewGroup

    var mSelectedView: View? = null

    // чтобы запомнить, на каком элементе был фокус при скрытии и восстановить фокус потом
    private var mFocusedView: View? = null
    private var mIsHidden = false


    protected abstract fun onItemClicked(item: Any?)
    protected abstract fun onAttachView()
    protected abstract fun onCreateViewInner()
    protected abstract fun onDetachView()
    protected abstract fun onStartInner()
    protected abstract fun onStopInner()
    protected abstract fun onRocketAction(rocketEvent: GridRocketEvent)
    protected abstract fun providePresenterSelector(): ClassPresenterSelector?

    /**
     * Вызывается из onAttach
     */
    protected abstract fun initializeDaggerComponent()
    protected abstract fun loadMore()

    // Grid layout that a screen may set: the defaults are the values every grid used before.
    open fun getColumnCount(): Int = GridHelper.getColumnsCount(1, requireContext())
    open fun isNeedToAlignLeftGrid(): Boolean = false
    open fun getGridPaddingTop(): Int = resources.getDimensionPixelSize(R.dimen.grid_item_width)
    open fun getGridPaddingBottom(): Int = resources.getDimensionPixelSize(R.dimen.grid_item_height)
    open fun getVerticalItemSpacing(): Int = resources.getDimensionPixelSize(R.dimen.grid_item_margin_top)
    open fun getEmptyViewText(): String = getString(R.string.search_no_results_title)

    /** A dimension resource in pixels, as the grid fragments size their paddings and spacing. */
    protected fun getPx(dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        onItemClicked(item)
        mGridRocketHelper.onRocketAction(item, true)
    }


    protected fun notifyItemSelected() {
        val gridView = mGridPresenter.gridView
        if (gridView != null) {
            setSelectedPosition(gridView.selectedPosition)
        }
    }

    /**
     * Dagger setup and onAttachView run before super.onAttach, so injected members exist before
     * any attach work in the base class.
     */
    override fun onAttach(context: Context) {
        initializeDaggerComponent()
        onAttachView()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero means the column count is not yet set, so it is computed once per instance;
        // onItemSelected divides by it, so it must end up nonzero.
        if (mColumnCount == 0) {
            mColumnCount = getColumnCount()
        }
        mGridAdapter = DefaultGridAdapter(providePresenterSelector())

        mGridPresenter = DefaultGridPresenter(
            getGridPaddingTop(),
            getGridPaddingBottom(),
            isNeedToAlignLeftGrid()
        )
        mGridPresenter.run {
            verticalSpacing = getVerticalItemSpacing()
            enableChildRoundedCorners(false)
            val columnCount = mColumnCount
            // Only negative counts are rejected here; zero passes this check.
            if (columnCount < 0) throw IllegalArgumentException("Invalid number of columns")
            setNumberOfColumns(columnCount)
            gridPresenter = this
            adapter = mGridAdapter
        }

        onItemViewClickedListener = this
        setOnItemViewSelectedListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The leanback grid view is nested inside the fragment_base_grid root, and that root is
        // what gets returned; mView keeps the inner view for focus lookups.
        mView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        mRootView = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_base_grid, null, false
        )
        mRootView.rootView.addView(mView)

        val emptyContainer: FrameLayout? = mView.findViewById(R.id.empty_container)
        // The empty view is made once per fragment instance; later onCreateView calls skip
        // this whole block.
        if (mEmptyView == null) {
            mEmptyView = createEmptyView()
            // -1 is MATCH_PARENT for both sides; index 0 puts it below the other children of
            // empty_container.
            emptyContainer?.addView(mEmptyView, 0, ViewGroup.LayoutParams(-1, -1))
        }
        onCreateViewInner()
        return mRootView.rootView
    }

    /**
     * The view shown when the grid has nothing: by default the empty-results item with
     * getEmptyViewText(); grid screens with their own empty state override it.
     */
    open fun createEmptyView(): View {
        val emptyView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.uikit_item_empty_results, null, false
        ).root
        emptyView.findViewById<TextView?>(R.id.txt)?.setText(getEmptyViewText())
        return emptyView
    }

    fun showEmptyView(isShow: Boolean) {
        ViewUtils.setViewVisible(mEmptyView, isShow)
    }

    /**
     * Puts the grid's items in place of the current ones; items that stay equal keep their views.
     */
    fun addItems(items: List<*>) {
        mGridAdapter.setItems(items, RowUtils.DIFF_CALLBACK)
    }

    /**
     * The header above the grid (a screen title, tabs or filters), laid over the grid's top in
     * the fragment's root.
     */
    var mHeaderView: View? = null

    fun addHeader(header: View?) {
        if (header == null) return
        mHeaderView?.let { mRootView.rootView.removeView(it) }
        mHeaderView = header
        mRootView.rootView.addView(header, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Where focus goes from the grid; by default up from the grid reaches the header.
     */
    open fun getFocusSearchListener(): BrowseFrameLayout.OnFocusSearchListener = BaseGridFocusSearchListener(this)

    /**
     * Slides the header to the vertical position toY.
     */
    fun moveHeader(toY: Float) {
        mHeaderView?.animate()?.y(toY)?.start()
    }

    /**
     * Measures how far the grid has scrolled, for the header that follows it; made once the grid
     * view exists.
     */
    var mScrollHelper: VerticalGridScrollHelper? = null

    /**
     * Lets the header follow the grid's scroll (BaseGridScrollListener). Runs once, and only when
     * the grid view exists.
     */
    fun initScrollHelperIfNeed() {
        if (mScrollHelper != null) return
        val gridView = mGridPresenter.gridView ?: return
        mScrollHelper = VerticalGridScrollHelper(gridView, true)
        gridView.addOnScrollListener(BaseGridScrollListener(this))
    }

    override fun onDetach() {
        onDetachView()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mView as? BrowseFrameLayout)?.onFocusSearchListener = getFocusSearchListener()
        // перекидываем фокус на сетку
        mView.post {
            if (!mIsHidden) {
                mGridPresenter.gridView?.requestFocus() ?: mView.requestFocus()
            }
        }

        // Created here because it needs the grid view; onItemClicked, onItemSelected and onStop
        // use it, so they assume the view has been created.
        mGridRocketHelper = GridRocketHelper(
            mGridPresenter.gridView,
            mGridAdapter
        ) { rocketEvent: GridRocketEvent -> onRocketAction(rocketEvent) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // mIsHidden lets onStart and onStop skip work while hidden; the hide/show transitions run
        // the start and stop steps here instead.
        if (hidden) {
            mIsHidden = true
            ThreadUtils.getMainThreadHandler()
                .removeCallbacks(mGridRocketHelper.mRocketRunnable)
            saveStateOnHide()
            onStopInner()
        } else {
            mIsHidden = false
            restoreStateOnShow()
            onStartInner()
            notifyItemSelected()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!mIsHidden) {
            restoreStateOnShow()
            onStartInner()
            notifyItemSelected()
        }
    }

    override fun onStop() {
        // A hidden fragment already ran onStopInner in onHiddenChanged, so it is not run a second
        // time.
        if (!mIsHidden) {
            // Drops a pending rocket runnable so it cannot fire after stop.
            ThreadUtils.getMainThreadHandler()
                .removeCallbacks(mGridRocketHelper.mRocketRunnable)
            saveStateOnHide()
            onStopInner()
        }
        super.onStop()
    }

    override fun restoreStateOnShow() {
        if (mFocusedView == null) return
        // Posted so focus returns after the view is laid out again; saveStateOnHide may set the
        // field to null before the post runs.
        mFocusedView!!.post {
            if (mFocusedView == null) return@post
            if (!mFocusedView!!.isFocused) {
                mFocusedView?.requestFocus()
            }
        }
    }

    override fun saveStateOnHide() {
        // findFocus gives null when nothing inside the grid has focus, which makes
        // restoreStateOnShow a no-op.
        mFocusedView = mView.findFocus()
    }

    override fun showError(defaultErrorBundle: DefaultErrorBundle?, retryInterface: RetryInterface?) {
        val retryDialog: FullscreenDialog = ErrorRetryDialog(
            requireContext(),
            defaultErrorBundle!!,
            object : ErrorRetryDialog.OnRetryListener {
                override fun onRetryClicked() {
                    retryInterface?.retry()
                }
            }
        )
        retryDialog.onCancelListener = null
        retryDialog.show()
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?, item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?, row: Row?
    ) {
        mSelectedView = itemViewHolder?.view
        val size = mGridAdapter.size()
        val position = mGridAdapter.indexOf(item)
        // Size 20, 5 columns: 20 - (0 + 5) = 15, so positions 15-19 call loadMore; size 22 gives
        // 15 too, covering the last full row and the partial row. Each selection there calls
        // loadMore again, and indexOf's -1 never does.
        val synchronizePosition = size - (size % mColumnCount + mColumnCount)
        val currentPage = floor(position.toFloat().toDouble() / mColumnCount).toInt()

        if (position >= synchronizePosition) {
            loadMore()
        }

        // The grid screen hears of the selection with the row it is on (0 for the first row).
        onItemSelected(currentPage, item)

        // Selection sends false to the rocket helper, a click sends true.
        mGridRocketHelper.onRocketAction(item, false)
    }

    /**
     * A selected item and the grid row it is on; by default passed on without the row.
     */
    open fun onItemSelected(row: Int, item: Any?) {
        onItemSelected(item)
    }

    open fun onItemSelected(item: Any?) {
    }

    companion object
}
