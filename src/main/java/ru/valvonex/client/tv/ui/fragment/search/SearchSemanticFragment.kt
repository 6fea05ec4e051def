/*
 * Shows the results of a semantic search query as a title row and one content row, driven by
 * SearchSemanticPresenter. The query is read from the fragment arguments and passed through
 * SearchSemanticModule into the Dagger graph that injects the presenter and card selectors. The
 * presenter is bound on attach, started on start, disposed on stop and marked unbound on detach.
 * It then calls back through SearchSemanticView methods, which fill or refresh row 0 (title) and
 * row 1 (content). Clicks, selections, long clicks and rocket events go back to the presenter.
 */
package ru.valvonex.client.tv.ui.fragment.search

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.arch.fragment.OnItemLongClickListener
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.uicomponent.item.SimpleHeaderItem
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow
import ru.valvonex.client.arch.uicomponent.row.TabsRow
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.uicomponent.rowpresenter.TabsRowPresenter
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.di.search.DaggerSearchSemanticComponent
import ru.valvonex.client.tv.di.search.SearchSemanticModule
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalEmptyResultsModel
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.presenter.search.SearchSemanticPresenter
import ru.valvonex.client.tv.presentation.view.search.SearchSemanticView
import ru.valvonex.client.tv.ui.components.presenter.catalog.PersonViewPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseRowsFragment
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.SearchResultSemanticQuery
import ru.valvonex.db.PersistCache

@StabilityInferred(parameters = 0)
class SearchSemanticFragment : BaseRowsFragment(), SearchSemanticView, OnItemLongClickListener {
    @Inject
    lateinit var mPresenter: SearchSemanticPresenter

    @Inject
    lateinit var mPosterPresenterSelector: PosterPresenterSelector

    @Inject
    lateinit var mLoadingPresenterSelector: LoadingPresenterSelector

    /**
     * Presenter for the title row, kept as a field so the same instance is registered in
     * addPresenterSelectors.
     */
    private val mTabsPresenter = TabsRowPresenter(false, RecyclerView.NO_POSITION, false)
    /**
     * The single title row. addTitleRow changes its fields in place and refreshes it by id instead
     * of replacing it.
     */
    private val mTabsRow = TabsRow()

    override fun onAttachView() = mPresenter.bind(this)

    override fun onStartInner() = mPresenter.onStart()

    override fun onDetachView() {
        // Only clears the presenter's bound flag. Unlike onStopInner, it does not call dispose.
        mPresenter.mIsBinded = false
    }

    override fun onStopInner() = mPresenter.dispose()

    override fun initializeDaggerComponent() {
        // Must run before any injected field is used. The SearchResultSemanticQuery is read from
        // the arguments under KEY_QUERY and handed to SearchSemanticModule.
        DaggerSearchSemanticComponent
            .builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .searchSemanticModule(
                SearchSemanticModule(
                    PersistCache.readFromArgs(arguments, KEY_QUERY, SearchResultSemanticQuery::class.java)
                )
            )
            .build()
            .inject(this)
    }

    /**
     * Row classes map to row presenters and card model classes map to card presenters. Person
     * cards get a PersonViewPresenter created with the current context.
     */
    override fun addPresenterSelectors() {
        addRowPresenterSelector(TabsRow::class.java, mTabsPresenter)
        addRowPresenterSelector(DefaultListRow::class.java, DefaultListRowPresenter())
        addCardPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        addCardPresenterSelector(LocalContent::class.java, mPosterPresenterSelector)
        addCardPresenterSelector(Person::class.java, PersonViewPresenter(context))
        // Long clicks on poster cards come back to this fragment through onLongItemClicked.
        mPosterPresenterSelector.setOnLongClickListener(this)
    }

    override fun onItemClicked(item: Any?) {
        mPresenter.onItemClick(item)
    }

    override fun onListRowItemSelected(item: Any?, rowIndex: Int, itemIndex: Int, column: Int, row: Int) {
        // Only column and row reach the presenter. The item and the two index arguments are
        // dropped.
        mPresenter.onItemSelected(column, row)
    }

    override fun onLongItemClicked() {
        // Takes the currently selected element from this fragment. The presenter hears about the
        // long click before the rocket helper records it with the long-click flag set to true.
        val selectedData = RowUtils.getSelectedElement(this)
        mPresenter.onLongItemClicked(selectedData.mSelectedItem)
        // The !! requires mRowsRocketHelper to be set by this point; otherwise it throws.
        mRowsRocketHelper!!.rocketClick(
                /* grid      = */ selectedData.mHorizontalGridView,
                /* row       = */ selectedData.mListRow,
                /* item      = */ selectedData.mSelectedItem,
                /* isLongClick = */ true
        )
    }

    override fun onRocketAction(event: RowRocketEvent) {
        // Events whose mCurrentItem is null never reach the presenter.
        if (event.mCurrentItem != null) {
            mPresenter.onRocketAction(event)
        }
    }

    override fun onViewCreated() {
        // Both rows and the position-1 selection are set up before initialize. The presenter's
        // callbacks below only fill or refresh rows 0 and 1 and never add them.
        addRow(ROW_ID_TITLE, -1, mTabsRow)
        addRow(ROW_ID_CONTENT, -1,  DefaultListRow(null, ArrayObjectAdapter(mCardPresenterSelector)))
        setSelectedPosition(1, true)
        mPresenter.initialize()
    }

    override fun addTitleRow(title: String, subtitle: String?) {
        mTabsRow.title = title
        mTabsRow.subtitle = subtitle
        // The literal 0 is the same id as ROW_ID_TITLE.
        notifyRowById(0)
    }

    override fun addContentRow(items: ArrayList<*>) {
        // Stub items, results and the empty model all go to the same content row, so each call's
        // items go to row 1 in turn.
        setItemsForRow(ROW_ID_CONTENT, items, false)
    }

    override fun addStubRow(items: ArrayList<*>) {
        setItemsForRow(ROW_ID_CONTENT, items, false)
    }

    override fun showEmptyView() {
        // Puts one LocalEmptyResultsModel into the content row.
        setItemsForRow(ROW_ID_CONTENT, listOf(LocalEmptyResultsModel()), false)
    }

    override fun setHasSubscription(has: Boolean) {
        // Only true triggers a refresh of the content row. False changes nothing.
        if (has) {
            notifyRowById(ROW_ID_CONTENT)
        }
    }

    override fun setIsNeedCallLongClick(isNeedCallLongClick: Boolean) {
        // Passed straight to the poster selector, which receives this fragment as its long-click
        // listener.
        mPosterPresenterSelector.setIsNeedCallLongClick(isNeedCallLongClick)
    }

    /**
     * Rows here are built directly in onViewCreated. This hook returns null for every type and id,
     * and so does createListRow.
     */
    override fun createRow(type: RowType?, rowId: Int): Row? {
        return null
    }

    override fun createListRow(type: RowType?, rowId: Int, header: SimpleHeaderItem?, adapter: ArrayObjectAdapter?): ListRow? {
        return null
    }

    override fun getPaddingTopRows(): Int = 0

    companion object {
        private const val ROW_ID_TITLE = 0
        private const val ROW_ID_CONTENT = 1
        /**
         * Argument key under which the SearchResultSemanticQuery is stored and from which
         * initializeDaggerComponent reads it.
         */
        private const val KEY_QUERY = "key_query"
    }
}
