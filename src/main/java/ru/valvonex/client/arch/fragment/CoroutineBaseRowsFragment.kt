/*
 * Hosts a BaseRowsCoroutineScreen inside a Leanback rows fragment and drives it through the
 * fragment lifecycle. onCreate builds the screen and its presenter from serializable factories in
 * the arguments, reads the init data, and fills the row and card presenter selectors with what the
 * screen supplies. onViewCreated then hands the vertical grid and a RowRocketHelper to the screen
 * and routes selection and click events to it. Start and stop follow both the lifecycle and the
 * hidden state, tracked in mIsHidden and mScreenStarted. Any failed setup step ends in
 * closeFragmentUrgently, which asks the navigator to close the current fragment.
 */
package ru.valvonex.client.arch.fragment

import android.os.Bundle
import android.view.View

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

import ru.valvonex.client.arch.rocket.IRowRocketAction
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.rocket.RowRocketHelper
import ru.valvonex.client.arch.screen.BaseRowsCoroutineScreen
import ru.valvonex.client.arch.screen.CoroutinePresenterFactory
import ru.valvonex.client.arch.screen.NavigatorProvider
import ru.valvonex.client.arch.screen.ScreenFactory
import ru.valvonex.client.arch.uicomponent.row.BaseRow
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

@StabilityInferred(parameters = 0)
class CoroutineBaseRowsFragment : RowsSupportFragment(), BackPressHandler {
    /**
     * Assigned in onCreate only after the screen is created, and cleared in onDestroy. Callbacks
     * reach it with null-safe calls, so they do nothing if setup stopped early.
     */
    var mScreen: BaseRowsCoroutineScreen? = null
    /**
     * Read from the arguments only while still null, so a value assigned before onCreate is kept.
     */
    var mScreenInitData: ScreenInitData? = null
    var mIsHidden = false
    /**
     * Set true once the start path runs and false after stopInner, so onDestroy calls stopView
     * only when no stop has followed the last start.
     */
    var mScreenStarted = false
    /**
     * Passed to the rows adapter, so each row is drawn by the presenter registered for its class.
     */
    val mRowPresenterSelector = ClassPresenterSelector()
    /**
     * Not used by the fragment itself; it is handed to the screen, which draws cards with it.
     */
    val mCardPresenterSelector = ClassPresenterSelector()
    lateinit var mRowsAdapter: ArrayObjectAdapter
    /**
     * Assigned in onViewCreated, so it must exist before stopInner reads it.
     */
    lateinit var mRowRocketHelper: RowRocketHelper

    /**
     * Reports the reason through Assert.fail first, then gets the navigator from the
     * NavigatorProvider stored in the arguments and closes the current fragment.
     */
    fun closeFragmentUrgently(reason: String) {
        Assert.fail("closing fragment now, cause: $reason")
        val navigatorProvider = arguments?.getSerializable("key_navigator_provider") as NavigatorProvider
        val navigator = navigatorProvider.provideNavigator()
        navigator?.closeCurrentFragment()
    }

    //  на метод обработки события нажатия на кнопку назад
    override fun handleBackPressed(): Boolean {
        val handled = Assert.safe { mScreen!!.handleBackPressed() }
        // A null result from Assert.safe counts as not handled, so the back press passes on to
        // other handlers.
        return handled != null && handled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        Assert.assertNotNull(args)
        val screenFactory = args!!.getSerializable("key_screen_factory") as ScreenFactory<*>?
        val screen = Assert.safe { screenFactory!!.create() as BaseRowsCoroutineScreen? }
        // Returning here leaves mScreen null, so every later callback skips the screen.
        if (screen == null) {
            closeFragmentUrgently("unable to create screen")
            return
        }
        mScreen = screen

        val presenterCls = Assert.safe { screen.presenterClass }
        if (presenterCls == null) {
            closeFragmentUrgently("unable to get presenterCls: presenterCls is null")
            return
        }
        val serializable = args.getSerializable("key_presenter_factory")
        val presenterFactory = serializable as CoroutinePresenterFactory
        // The factory builds the presenter from the class the screen declared; a null result
        // aborts setup before initScreen runs.
        val presenter = presenterFactory.create(presenterCls)
        if (presenter == null) {
            closeFragmentUrgently("unable to create presenter")
            return
        }

        val args2 = arguments
        Assert.assertNotNull(args2)

        // Init data is read only when none was set before.
        if (mScreenInitData == null)
            mScreenInitData = ScreenFragmentUtils.readInitDataFromArgs(args2!!)
        if (mScreenInitData == null) {
            closeFragmentUrgently("unable to obtain initData")
            return
        }
        // Copied into a non-null local so the lambda below captures a stable value.
        val finalMScreenInitData = mScreenInitData!!
        // The screen gets its init data and presenter before it is asked for presenters below, so
        // those providers can depend on that state.
        Assert.safelyRunTask { screen.initScreen(finalMScreenInitData, presenter) }

        if (mScreen != null) {
            mScreen!!.provideRowPresenters().forEach { classPresenter ->
                mRowPresenterSelector.addClassPresenter(
                    classPresenter.cls,
                    classPresenter.presenter
                )
            }
        }

        if (mScreen != null) {
            mScreen!!.provideCardPresenters().forEach { cardPresenter ->
                mCardPresenterSelector.addClassPresenter(
                    cardPresenter.cls,
                    cardPresenter.presenter
                )
            }
        }
        // Nested selectors are keyed by class too, so one card class can pick among several
        // presenters.
        mScreen?.provideCardPresenterSelectors()?.forEach {
            mCardPresenterSelector.addClassPresenterSelector(
                it.cls,
                it.presenterSelector
            )
        }

        // The same adapter drives the fragment's list and is given to the screen, so rows the
        // screen adds to it appear on screen.
        mRowsAdapter = ArrayObjectAdapter(mRowPresenterSelector)
        adapter = mRowsAdapter

        if (mScreen != null) {
            mScreen!!.rowsAdapter = mRowsAdapter
        }
        if (mScreen != null) {
            mScreen!!.cardPresenterSelector = mCardPresenterSelector
        }
    }

    override fun onDestroy() {
        // Skipped when stopInner has already stopped the screen, so stopView is not called twice
        // in a row.
        if (mScreenStarted) {
            Assert.safelyRunTask { mScreen?.stopView(false) }
        }
        Assert.safelyRunTask { mScreen?.destroy() }

        // Drops the screen's links to the adapter, helper and selector before the fragment
        // releases the screen.
        mScreen?.let {
            it.rowsAdapter = null
            it.rowRocketHelper = null
            it.cardPresenterSelector = null
        }
        mScreen = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        RowUtils.unbindViews(this)
        Assert.safelyRunTask { mScreen?.onViewDestroy() }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mIsHidden = hidden
        if (mIsHidden) {
            stopInner()
        } else {
            // Posted so focus is requested after the view is laid out. The check runs again when
            // the task runs, because the fragment may have been hidden or lost its view by then.
            view?.post {
                if (view != null && !mIsHidden) {
                    view?.requestFocus()
                }
            }
            Assert.safelyRunTask {
                mScreen?.let {
                    it.startView()
                    // Nested so a failure in onAfterStart is contained on its own; a failure in
                    // startView skips onAfterStart.
                    Assert.safelyRunTask { it.onAfterStart() }
                }
            }
            // Set even if startView threw, since it sits outside the guarded task.
            mScreenStarted = true
        }
    }

    override fun onStart() {
        super.onStart()
        // A hidden fragment does not start here; it starts when onHiddenChanged(false) arrives.
        if (!mIsHidden) {
            view?.post {
                if (view != null && !mIsHidden) {
                    view?.requestFocus()
                }
            }

            Assert.safelyRunTask {
                mScreen?.let {
                    it.startView()
                    Assert.safelyRunTask { it.onAfterStart() }
                }
            }
            mScreenStarted = true
        }
    }

    override fun onStop() {
        // When hidden, stopInner already ran in onHiddenChanged, so it is not repeated.
        if (!mIsHidden) {
            stopInner()
        }
        super.onStop()
    }

    fun stopInner() {
        // cancel a pending section impression
        ThreadUtils.getMainThreadHandler().removeCallbacks(mRowRocketHelper.mSectionImpressionRunnable)

        // The focused view is handed over before stopView, while focus is still in place.
        Assert.safelyRunTask { mScreen?.onSaveFocusedView(view?.findFocus()) }
        Assert.safelyRunTask { mScreen?.stopView(false) }
        mScreenStarted = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rocket events go through mScreen, so events that arrive after onDestroy are dropped.
        mRowRocketHelper = RowRocketHelper(
            this,
            object : IRowRocketAction {
                override fun onRocketAction(rocketEvent: RowRocketEvent) {
                    mScreen?.onRocketAction(rocketEvent)
                }
            }
        )
        mScreen?.let {
            it.rowRocketHelper = mRowRocketHelper
            val backgroundColor = it.backgroundColor
            // A value of 0 means no background; any other value is used as a color resource id.
            if (backgroundColor != 0) {
                val resources = resources
                @ColorInt val bgC = resources.getColor(backgroundColor)
                verticalGridView.setBackgroundColor(bgC)
            }
            // The screen gets the grid before spacing and padding are applied, and the sizes come
            // from the screen.
            it.rowsGridView = verticalGridView
            val context = requireContext()
            val resources = context.resources
            verticalGridView.verticalSpacing = it.getVerticalSpacing(resources)
            verticalGridView.setPadding(
                0,
                it.getPaddingTopRows(resources),
                0,
                it.getPaddingBottomRows(resources)
            )
        }

        onItemViewSelectedListener = object : OnItemViewSelectedListener {

            override fun onItemSelected(
                itemViewHolder: Presenter.ViewHolder?,
                item: Any?,
                rowViewHolder: RowPresenter.ViewHolder?,
                row: Row?,
            ) {
                val isList = row is ListRow
                if (isList) {
                    mScreen?.let {
                        val listRow = row as ListRow
                        val initialRow =
                            it.mCachedRows[listRow.id.toInt()]
                        val listRowIndex =
                            if (initialRow is ListRow) (initialRow.adapter as ArrayObjectAdapter).indexOf(
                                item
                            ) else -1
                        val listRowLength = listRow.adapter.size()
                    }
                } else {
                    // Only rows that are not ListRow and are BaseRow report their id to the screen
                    // as the selected row.
                    if (row is BaseRow) {
                        mScreen?.onRowSelected(row.getId().toInt())
                    }
                }
                // Called on every selection, whether the row is a list row or not.
                mRowRocketHelper.sectionImpression()
            }
        }
        onItemViewClickedListener = object : OnItemViewClickedListener {

            override fun onItemClicked(
                itemViewHolder: Presenter.ViewHolder?,
                item: Any?,
                rowViewHolder: RowPresenter.ViewHolder?,
                row: Row?,
            ) {
                if (row is ListRow) {
                    // The clicked position comes from the row grid's selected position, not from a
                    // search of the adapter.
                    val listRowView = rowViewHolder!!.view as ListRowView
                    mScreen?.onListRowItemClicked(listRowView.gridView.selectedPosition, item!!)
                }
            }
        }

        // Runs last, after the grid, the helper and both listeners are in place.
        Assert.safelyRunTask { mScreen?.onViewCreated() }
    }

    companion object : FragmentCreator<CoroutineBaseRowsFragment, BaseRowsCoroutineScreen>()
}
