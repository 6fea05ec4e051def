/*
 * Base Leanback rows screen that shows rows from one ArrayObjectAdapter and keeps a cache of Row
 * objects keyed by integer row id. Subclasses register row and card presenters in
 * addPresenterSelectors, build rows through createRow and createListRow, and push data with
 * setRows, setItemsForRow or addRow. The cache lets repeated setRows calls reuse the same Row
 * instances, so the diff callbacks can match them. The final lifecycle overrides call the abstract
 * hooks in a fixed order and pair each onStartInner with an onStopInner across stop and hide.
 * Section impressions and click events go through a RowRocketHelper that is created in
 * onViewCreated, so those paths need the view to exist first.
 */
package ru.valvonex.client.tv.ui.fragment.base

import ru.valvonex.client.R
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import ru.valvonex.client.arch.model.LocalBaseModel
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.Row

import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.rocket.RowRocketHelper
import ru.valvonex.client.arch.uicomponent.item.SimpleHeaderItem
import ru.valvonex.client.arch.uicomponent.item.StubHeaderItem
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.model.profile.LocalBalanceModel
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileSubscriptionModel
import ru.valvonex.client.tv.presentation.presenter.pages.RowContainer
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.view.base.BaseView
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.ui.base.ClassPresenterSelector
import ru.valvonex.client.tv.ui.components.dialog.error.ErrorRetryDialog
import ru.valvonex.utils.ThreadUtils

@StabilityInferred(parameters = 0)
abstract class BaseRowsFragment : RowsSupportFragment(), BaseView {
    /**
     * Maps row classes to row presenters; it becomes the presenter selector of mRowsAdapter in
     * onCreate.
     */
    protected val mRowPresenterSelector: ClassPresenterSelector = ClassPresenterSelector()
    /**
     * Maps item classes to card presenters; each list row built in setRows gets its own item
     * adapter that uses this selector.
     */
    protected val mCardPresenterSelector: ClassPresenterSelector = ClassPresenterSelector()
    /**
     * Holds the last value passed to onHiddenChanged, so onStart and onStop skip the start and
     * stop hooks while the fragment is hidden.
     */
    private var mIsHidden = false
    var mRowsAdapter: ArrayObjectAdapter? = null
    /**
     * Row cache by id, filled by addRow and setRows and read by getRowById; entries can stay here
     * after their rows leave mRowsAdapter.
     */
    private val mCachedRows = CachedRowsMap()
    /**
     * Created in onViewCreated; the methods that use it with !! must not run before that.
     */
    var mRowsRocketHelper: RowRocketHelper? = null
    var selectedView: View? = null
    /**
     * A single Runnable instance is kept so that the same object can be posted in onStart and
     * removed in onStop or on hide.
     */
    private val mSectionImpressionPost = Runnable { sectionImpression() }

    fun addCardPresenterSelector(clazz: Class<*>, rowPresenter: PresenterSelector) {
        mCardPresenterSelector.addClassPresenterSelector(clazz, rowPresenter)
    }

    fun addCardPresenterSelector(clazz: Class<*>, rowPresenter: BaseCardPresenter<*, *>) {
        mCardPresenterSelector.addClassPresenter(clazz, rowPresenter)
    }

    abstract protected fun initializeDaggerComponent()
    abstract protected fun onAttachView()
    abstract protected fun onViewCreated()
    abstract protected fun onDetachView()
    abstract protected fun onStartInner()
    abstract protected fun onStopInner()
    abstract protected fun createListRow(
        rowType: RowType?,
        rowId: Int,
        header: SimpleHeaderItem?,
        adapter: ArrayObjectAdapter?
    ): ListRow?

    abstract protected fun createRow(rowType: RowType?, rowId: Int): Row?
    abstract fun onItemClicked(item: Any?)
    open fun onListRowItemSelected(
        item: Any?,
        rowId: Int,
        rowSelectedIndex: Int,
        itemSelectedIndex: Int,
        rowItemCount: Int
    ) {
    }

    /**
     * Injection and the view hook run before the superclass attaches, so dependencies exist before
     * any later lifecycle step.
     */
    final override fun onAttach(context: Context) {
        initializeDaggerComponent()
        onAttachView()
        super.onAttach(context)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener is a separate BaseRowsFragmentListener that holds only this fragment, so
        // the helper, selection and click paths all call back into it.
        mRowsRocketHelper = RowRocketHelper(this, BaseRowsFragmentListener(this))
        verticalGridView.setVerticalSpacing(getVerticalSpacing())
        verticalGridView.setPadding(0, getPaddingTopRows(), 0, getPaddingBottomRows())
        onItemViewSelectedListener = BaseRowsFragmentListener(this)
        onItemViewClickedListener = BaseRowsFragmentListener(this)
        // The subclass hook runs last, after the listeners and the rocket helper are in place.
        onViewCreated()
    }

    open protected fun getPaddingBottomRows(): Int {
        // By default the bottom padding is twice the base_rows dimension, while the top padding is
        // once that dimension.
        return resources.getDimensionPixelSize(R.dimen.base_rows) * 2
    }

    open protected fun getPaddingTopRows(): Int {
        return resources.getDimensionPixelSize(R.dimen.base_rows)
    }

    open protected fun getVerticalSpacing(): Int {
        return resources.getDimensionPixelSize(R.dimen.base_rows_2)
    }

    abstract protected fun addPresenterSelectors()
    final override fun onDetach() {
        onDetachView()
        super.onDetach()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Presenters are registered before the rows adapter is created and attached, so the
        // selector is filled before any row is bound.
        addPresenterSelectors()
        mRowsAdapter = ArrayObjectAdapter(mRowPresenterSelector)
        adapter = mRowsAdapter
    }

    final override fun onStart() {
        super.onStart()
        // While hidden, both the impression post and onStartInner are left to
        // onHiddenChanged(false).
        if (!mIsHidden) {
            view?.post(mSectionImpressionPost)
            onStartInner()
        }
    }

    final override fun onStop() {
        // This undoes only what onStart did: a hidden fragment already ran these steps in
        // onHiddenChanged(true), so onStopInner is not called twice.
        if (!mIsHidden) {
            view?.removeCallbacks(mSectionImpressionPost)
            // Also cancels any impression Runnable that the helper posted on the main thread
            // handler.
            ThreadUtils.getMainThreadHandler()
                .removeCallbacks(mRowsRocketHelper!!.mSectionImpressionRunnable)
            onStopInner()
        }
        super.onStop()
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mIsHidden = hidden
        // Hiding and showing mirror onStop and onStart, so onStartInner and onStopInner stay
        // paired across both paths.
        if (hidden) {
            view?.removeCallbacks(mSectionImpressionPost)
            ThreadUtils.getMainThreadHandler()
                .removeCallbacks(mRowsRocketHelper!!.mSectionImpressionRunnable)
            onStopInner()
        } else {
            view?.post(mSectionImpressionPost)
            onStartInner()
        }
    }

    override fun onDestroyView() {
        RowUtils.unbindViews(this)
        super.onDestroyView()
    }

    protected fun addRow(rowId: Int, position: Int, row: Row) {
        val cachedRows = mCachedRows
        // An id that is already cached is ignored, so a second addRow with the same id changes
        // nothing.
        if (cachedRows[rowId] == null) {
            row.id = rowId.toLong()
            // Example: with 3 rows, position 2 inserts before the current third row, while
            // position 3 or -1 appends the row at the end.
            if (position != -1 && position <= mRowsAdapter!!.size() - 1) {
                mRowsAdapter!!.add(position, row)
            } else {
                mRowsAdapter!!.add(row)
            }
            cachedRows[rowId] = row
        }
    }

    open fun setBalance(localBalanceModel: LocalBalanceModel) {
        setItemInRow(localBalanceModel)
    }

    open fun setSubscription(subscription: LocalProfileSubscriptionModel) {
        setItemInRow(subscription)
    }

    /**
     * Helper method, don't use to different item type
     */
    protected fun setItemInRow(item: Any) {
        // Only the row with id 2 is searched. The first item whose runtime class equals the class
        // of item is replaced. A missing or non-list row, or no item of that class, leaves the row
        // unchanged.
        val row = getRowById(2)
        if (row is ListRow) {
            val adapter = row.adapter as ArrayObjectAdapter
            val items = adapter.unmodifiableList<Any?>()
            var sz = items.size
            for (i in 0..<sz) {
                if (items[i]!!.javaClass == item.javaClass) {
                    (row.getAdapter() as ArrayObjectAdapter).replace(i, item)
                    break
                }
            }
        }
    }

    fun setItemsForRow(rowId: Int, items: List<*>?) {
        setItemsForRow(rowId, items, false)
    }

    open fun setItemsForRow(
        rowId: Int,
        items: List<*>?,
        forceUpdate: Boolean
    ) {
        val row = getRowById(rowId)
        if (row is ListRow) {
            val objectAdapter = row.getAdapter() as ArrayObjectAdapter
            // Leanback diffs the new list against the current one with the chosen callback;
            // forceUpdate selects the force-update callback from RowUtils instead of the plain
            // one.
            objectAdapter.setItems(
                items,
                if (forceUpdate) RowUtils.DIFF_FORCE_UPDATE_CALLBACK else RowUtils.DIFF_CALLBACK
            )
            // An impression follows every items update on a list row; unknown ids and non-list
            // rows skip both steps.
            sectionImpression()
        }
    }

    fun setRows(rows: ArrayList<*>) {
        setRows(rows, false)
    }

    /**
     * Set or update Rows.
     * @param rowsData         - data to use, Row can contain header and items
     * @param forceUpdate - rebind to the listView
     */
    open protected fun setRows(rowsData: ArrayList<*>, forceUpdate: Boolean) {
        // An empty list returns early, so it never clears the screen or the cache.
        if (rowsData.isEmpty()) return

        val cachedRows = mCachedRows
        if (forceUpdate) {
            // forceUpdate drops every cached row, so each row below is built anew through
            // createRow or createListRow.
            cachedRows.clear()
        }

        val rows: ArrayList<Any?> = ArrayList<Any?>()

        for (data in rowsData) {
            val rowContainer = data as RowContainer
            val rowType = rowContainer.getRowType()
            val rowId = rowContainer.getRowId()
            if (rowContainer.isRow()) {
                // Plain rows are built once per id and then reused from the cache.
                var row = cachedRows[rowId] as Row?
                if (row == null) {
                    row = createRow(rowType, rowContainer.getRowId())
                    cachedRows[rowId] = row
                }
                rows.add(row)
            } else {
                val header = rowContainer.getHeader()
                val items = rowContainer.getItems()
                var row = cachedRows[rowId] as Row?
                if (row == null) {
                    // A list row that is not yet cached is skipped when it has no items, so it
                    // never appears empty. Once it is cached, it is reused as it is and the new
                    // items are not applied here.
                    if (items == null || items.isEmpty()) continue

                    var headerItem: SimpleHeaderItem? = null
                    // A null header gives no header item, an empty header gives a StubHeaderItem,
                    // and any other text gives a SimpleHeaderItem carrying the row id.
                    if (header != null) {
                        headerItem =
                            if (header.isEmpty()) StubHeaderItem() else SimpleHeaderItem(rowId.toLong(), header)
                    }
                    val listRowItemsAdapter: ArrayObjectAdapter = ArrayObjectAdapter(mCardPresenterSelector)
                    listRowItemsAdapter.addAll(0, items)

                    row = createListRow(rowType, rowId, headerItem, listRowItemsAdapter)
                    cachedRows[rowId] = row
                    rows.add(row)
                } else {
                    rows.add(row)
                }
            }
        }

        // The displayed rows are replaced by diffing. Rows left out of rowsData leave the screen
        // but stay in the cache unless forceUpdate cleared it.
        mRowsAdapter!!.setItems(
            rows,
            if (forceUpdate) RowUtils.DIFF_FORCE_UPDATE_CALLBACK else RowUtils.DIFF_CALLBACK
        )
    }

    fun notifyRowById(rowId: Int) {
        // Scans the rows in display order and notifies only the first one whose id matches; with
        // no match, nothing is notified.
        val size = mRowsAdapter!!.size()
        var i = 0
        var objects: Row
        while (i < size) {
            objects = mRowsAdapter!!.get(i) as Row
            if (objects.id == rowId.toLong()) {
                mRowsAdapter!!.notifyItemRangeChanged(i, 1)
                break
            }
            i++
        }
    }

    /**
     * Swaps in the given row at the first position holding a row of the same class that is not
     * equal to it, as the arch rows screens do. If no such row exists, nothing changes.
     */
    fun notifyRowIfNeed(row: Row) {
        // Returns without change when called before onCreate has built the adapter.
        val adapter = mRowsAdapter ?: return
        for (i in 0 until adapter.size()) {
            val currentRow = adapter.get(i) as Row
            if (row.javaClass == currentRow.javaClass && row != currentRow) {
                adapter.replace(i, row)
                break
            }
        }
    }

    /**
     * Redraws an item of the row with that id after its model changed in place.
     */
    open fun updateItem(localBaseModel: LocalBaseModel<*>?, rowId: Int) {
        val row = getRowById(rowId)
        if (row is ListRow && localBaseModel != null) {
            val adapter = row.adapter as ArrayObjectAdapter
            // indexOf compares with equals, so the same or an equal model must still be in the
            // row's adapter; otherwise nothing is redrawn.
            val index = adapter.indexOf(localBaseModel)
            if (index >= 0) {
                adapter.notifyArrayItemRangeChanged(index, 1)
            }
        }
    }

    fun getRowById(rowId: Int): Row? {
        // Reads only the cache, so a row that was added to the adapter without addRow or setRows
        // is not found here.
        return mCachedRows[rowId] as Row?
    }

    fun removeRow(rowId: Int) {
        val size = mRowsAdapter!!.size()
        var i = 0
        var objects: Row
        while (i < size) {
            objects = mRowsAdapter!!.get(i) as Row
            if (objects.id == rowId.toLong()) {
                mRowsAdapter!!.removeItems(i, 1)
                break
            }
            i++
        }
        // The id is dropped from the cache even when no displayed row carries it.
        mCachedRows.remove(rowId)
    }

    fun addRowPresenterSelector(clazz: Class<*>, rowPresenter: Presenter) {
        mRowPresenterSelector.addClassPresenter(clazz, rowPresenter)
    }

    final override fun showError(errorBundle: DefaultErrorBundle, ri: RetryInterface?) {
        val errorDialog = ErrorRetryDialog (
                requireContext(),
                errorBundle,
                object : ErrorRetryDialog.OnRetryListener {
                    override fun onRetryClicked() {
                        ri?.retry()
                    }
                }
            )
        // With a null ri, onRetryClicked does nothing.
        errorDialog.onCancelListener = null
        errorDialog.show()
    }

    abstract fun onRocketAction(action: RowRocketEvent)
    fun sectionImpression() {
        // Throws if called before onViewCreated has created the helper.
        mRowsRocketHelper!!.sectionImpression()
    }
}
