/*
 * Shows a Leanback rows screen where the user picks a quality for one piece of content, then
 * confirms a purchase. The fragment is a passive view: the injected presenter drives it through
 * the ChooseQualityView callbacks, which set a title row, add stub and item rows, remove stubs and
 * add a footer. Lifecycle hooks forward to the presenter: attach binds it, start and stop call
 * onStart and dispose, and view creation requests focus before initialize. The Dagger component is
 * built from content that newInstance wrote into the arguments, so the fragment has to be created
 * through newInstance.
 */
package ru.valvonex.client.tv.ui.fragment.billing

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.uicomponent.card.LoadingViewPresenter
import ru.valvonex.client.arch.uicomponent.item.SimpleHeaderItem
import ru.valvonex.client.arch.uicomponent.item.StubHeaderItem
import ru.valvonex.client.tv.di.billing.ChooseQualityModule
import ru.valvonex.client.tv.di.billing.DaggerChooseQualityComponent
import ru.valvonex.client.tv.presentation.model.billing.LocalQualityModel
import ru.valvonex.client.tv.presentation.presenter.billing.ChooseQualityPresenter
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.view.billing.ChooseQualityView
import ru.valvonex.client.tv.ui.components.dialog.base.CommonDialogs
import ru.valvonex.client.tv.ui.components.presenter.billing.QualityViewPresenterSelector
import ru.valvonex.client.tv.ui.components.rows.common.header.item.CustomHeaderItem
import ru.valvonex.client.tv.ui.components.rows.common.presenter.CustomListRowPresenter
import ru.valvonex.client.tv.ui.components.rows.quality.ChooseQualityFooterRow
import ru.valvonex.client.tv.ui.components.rows.quality.ChooseQualityFooterRowPresenter
import ru.valvonex.client.tv.ui.components.rows.title.TitleRow
import ru.valvonex.client.tv.ui.components.rows.title.TitleRowPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseRowsFragment
import ru.valvonex.client.utils.PersistCacheUtils
import ru.valvonex.models.content.IContent
import ru.valvonex.storage.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler

@StabilityInferred(parameters = 1)
class ChooseQualityFragment : BaseRowsFragment(), ChooseQualityView, BackPressHandler {

    /**
     * Set only by initializeDaggerComponent; any access before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mChooseQualityPresenter: ChooseQualityPresenter

    /**
     * A single TitleRow instance is shared by setTitle and setSubtitle, so each call changes
     * fields on the same row object instead of making a new one.
     */
    @JvmField
    val mTitleRow = TitleRow()

    @JvmField
    val mChooseQualityFooterRowPresenter = ChooseQualityFooterRowPresenter()

    companion object {
        @JvmStatic
        fun newInstance(content: IContent?): ChooseQualityFragment {
            val bundle = Bundle()
            // The non-null assertion throws NullPointerException for a null content, even though
            // the parameter type allows null.
            bundle.putString("content_class", content!!.javaClass.name)
            // Writes under the "content_info" key, which initializeDaggerComponent reads back
            // together with the class name stored under "content_class".
            PersistCache.writeToArgs(bundle, content.javaClass, content, "content_info")
            val chooseQualityFragment = ChooseQualityFragment()
            chooseQualityFragment.arguments = bundle
            return chooseQualityFragment
        }
    }

    override fun onAttachView() {
        mChooseQualityPresenter.bind(this)
    }

    override fun onDetachView() {
        // Detaching only clears the presenter's bound flag and does not call any other presenter
        // method.
        mChooseQualityPresenter.mIsBinded = false
    }

    override fun onRocketAction(event: RowRocketEvent) {

    }

    override fun onItemClicked(model: Any?) {
        mChooseQualityPresenter.onQualityClick(model)
    }

    override fun onStartInner() {
        mChooseQualityPresenter.onStart()
    }

    override fun onStopInner() {
        mChooseQualityPresenter.dispose()
    }

    override fun handleBackPressed(): Boolean {
        mChooseQualityPresenter.onBackPressed()
        // Returns false every time, whatever the presenter did with the back press.
        return false
    }

    override fun addPresenterSelectors() {
        // ListRow rows use CustomListRowPresenter, and cards inside them get their presenter from
        // the model's class.
        addRowPresenterSelector(ListRow::class.java, CustomListRowPresenter(2, true))
        addRowPresenterSelector(TitleRow::class.java, TitleRowPresenter())
        addRowPresenterSelector(
            ChooseQualityFooterRow::class.java,
            mChooseQualityFooterRowPresenter
        )
        addCardPresenterSelector(
            LoadingModel::class.java,
            LoadingViewPresenter(context, 2, 2.538f, true)
        )
        addCardPresenterSelector(LocalQualityModel::class.java, QualityViewPresenterSelector(context))
    }

    override fun getPaddingTopRows() = 0

    override fun getPaddingBottomRows() = 0

    override fun initializeDaggerComponent() {
        // Reads back the content that newInstance stored under the same two argument keys.
        val content = PersistCacheUtils.getIContent(
            "content_info",
            "content_class",
            arguments
        )
        val chooseQualityComponent = DaggerChooseQualityComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .chooseQualityModule(ChooseQualityModule(content))
            .build()
        chooseQualityComponent.inject(this)
    }

    override fun createRow(type: RowType?, position: Int): Row? {
        return null
    }

    override fun createListRow(
        type: RowType?,
        position: Int,
        simpleHeaderItem: SimpleHeaderItem?,
        listRowAdapter: ArrayObjectAdapter?
    ): ListRow? {
        return null
    }

    override fun setTitle(color: Int, text: String) {
        with(mTitleRow) {
            title = text
        }
        // Re-adds the shared title row at position 0 with header id -1. notifyRowById(0) then asks
        // for the changed fields to be redrawn.
        addRow(0, -1, mTitleRow)
        notifyRowById(0)
    }

    override fun setSubtitle(color: Int, text: String) {
        with(mTitleRow) {
            subtitle = text
            // Only the subtitle stores the color passed in.
            subtitleColor = color
        }
        addRow(0, -1, mTitleRow)
        notifyRowById(0)
    }

    override fun addStubRow(position: Int, items: ArrayList<Any>) {
        addRow(
            position,
            -1,
            ListRow(StubHeaderItem(), ArrayObjectAdapter(mCardPresenterSelector))
        )
        // Items are set after the row exists, so setItemsForRow finds the adapter at this
        // position.
        setItemsForRow(position, items, false)
    }

    override fun addRow(position: Int, headerId: Int, title: String, subtitle: String, items: ArrayList<Any>) {
        addRow(
            position,
            -1,
            ListRow(CustomHeaderItem(headerId, title, subtitle), ArrayObjectAdapter(mCardPresenterSelector))
        )
        setItemsForRow(position, items, false)
    }

    override fun removeAllStubRows() {
        // Stub rows are told apart by their header; each goes with its cache entry.
        val adapter = mRowsAdapter ?: return
        // Walks from the last index down, so a removal can't shift rows that haven't been checked
        // yet. With three rows where indexes 0 and 2 are stubs, index 2 goes first, and index 0
        // keeps its place.
        for (i in adapter.size() - 1 downTo 0) {
            val row = adapter.get(i) as? Row
            // Rows are removed by their id, not by their index in the adapter.
            if (row?.headerItem is StubHeaderItem) removeRow(row.id.toInt())
        }
    }

    override fun addFooter() {
        // The footer always goes to position 3.
        addRow(
            3,
            -1,
            ChooseQualityFooterRow()
        )
    }

    override fun onViewCreated() {
        // Focus is requested before the presenter starts filling the rows.
        view?.requestFocus()
        mChooseQualityPresenter.initialize()
    }

    override fun showBuyWarningDialog(buyWarningTitle: String?, buyWarningText: String?, buttonText: String) {
        // The dialog only warns the user. buyContent runs only when its button is clicked.
        CommonDialogs.showBuyWarningDialog(
            context, R.drawable.icon_small_alert, buyWarningTitle,
            buyWarningText
        , { _: View? -> mChooseQualityPresenter.buyContent() },
            buttonText)
    }
}
