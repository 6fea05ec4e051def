/*
 * Hosts the onboarding screen as three fixed rows: a title row, a list row of recommendation cards
 * and an action-button row, all filled by OnboardingPresenter through the OnboardingView
 * callbacks. initializeDaggerComponent builds the component from the OnboardingContext stored in
 * the fragment arguments and assigns the lateinit presenters. addPresenterSelectors and
 * onViewCreated read those fields, so it has to run first. onViewCreated adds the rows, focuses
 * the grid and starts the presenter. Clicks, selections, rocket actions and back presses are then
 * forwarded to the presenter.
 */
package ru.valvonex.client.tv.ui.fragment.onboarding

import android.view.View

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import ru.valvonex.client.arch.uicomponent.item.SimpleHeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseListRowPresenter
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.tv.di.onboarding.DaggerOnboardingComponent
import ru.valvonex.client.tv.di.onboarding.OnboardingModule
import ru.valvonex.client.tv.presentation.model.common.LocalRecommendationModel
import ru.valvonex.client.tv.presentation.presenter.onboarding.OnboardingPresenter
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.view.onboarding.OnboardingView
import ru.valvonex.client.tv.ui.components.presenter.recommendations.RecommendationViewPresenter
import ru.valvonex.client.tv.ui.components.rows.action.ActionRow
import ru.valvonex.client.tv.ui.components.rows.action.ActionRowPresenter
import ru.valvonex.client.tv.ui.components.rows.title.TitleRow
import ru.valvonex.client.tv.ui.components.rows.title.TitleRowPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseRowsFragment
import ru.valvonex.models.screen.OnboardingContext
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.view.interfaces.BackPressHandler

class OnboardingFragment : BaseRowsFragment(), OnboardingView, BackPressHandler {
    val mTitleRow: TitleRow = TitleRow()
    val mTitleRowPresenter: TitleRowPresenter = TitleRowPresenter()

    val mActionRow: ActionRow = ActionRow()
    val mActionRowPresenter: ActionRowPresenter = ActionRowPresenter()

    /**
     * These lateinit fields are assigned in initializeDaggerComponent; reading them earlier
     * throws.
     */
    lateinit var mPresenter: OnboardingPresenter
    lateinit var mPosterPresenter: RecommendationViewPresenter

    lateinit var mLoadingPresenterSelector: LoadingPresenterSelector

    lateinit var mStrings: StringResourceWrapper

    override fun initializeDaggerComponent() {
        // The OnboardingContext stored under "key_context" is handed to OnboardingModule, so the
        // presenter is built for that context.
        val context = PersistCache.readFromArgs(arguments, "key_context", OnboardingContext::class.java)
        val mainComponent = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent
        val onboardingComponent = DaggerOnboardingComponent.builder()
            .mainComponent(mainComponent)
            .onboardingModule(OnboardingModule(context))
            .build()

        mPresenter = onboardingComponent.getOnboardingPresenter()
        mStrings = onboardingComponent.stringResourceWrapper()
        // Built by hand from the component's context and strings plus the main component's
        // subscription controller, then registered as the card presenter for recommendations
        // below.
        mPosterPresenter = RecommendationViewPresenter(onboardingComponent.context(), onboardingComponent.stringResourceWrapper(), mainComponent.subscriptionController())
        mLoadingPresenterSelector = LoadingPresenterSelector(onboardingComponent.context())
    }

    override fun addPresenterSelectors() {
        mPosterPresenter.isDislike = false
        val baseListRowPresenter: BaseListRowPresenter = DefaultListRowPresenter()
        // context!! throws if the fragment is not attached, so this must run while it is.
        baseListRowPresenter.topPadding = context!!.getResources().getDimensionPixelSize(R.dimen.element_spacing_32)
        baseListRowPresenter.bottomPadding = context!!.getResources().getDimensionPixelSize(R.dimen.element_spacing_40)
        // Rows are matched to presenters by row class, and cards by model class: LoadingModel
        // placeholders use the loading selector and LocalRecommendationModel items use the poster
        // presenter.
        addRowPresenterSelector(TitleRow::class.java, mTitleRowPresenter)
        addRowPresenterSelector(DefaultListRow::class.java, baseListRowPresenter)
        addRowPresenterSelector(ActionRow::class.java, mActionRowPresenter)
        addCardPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        addCardPresenterSelector(LocalRecommendationModel::class.java, mPosterPresenter)
    }

    override fun onViewCreated() {
        // Rows are added under the companion ids 0, 1 and 2; notifyRowById, setItemsForRow and
        // updateItem later find rows by these same ids.
        addRow(ROW_INDEX_HEADER, -1, mTitleRow)
        val listRow = DefaultListRow(null, ArrayObjectAdapter(mCardPresenterSelector))
        addRow(ROW_INDEX_GRID, -1, listRow)
        addRow(ROW_INDEX_BUTTON, -1, mActionRow)
        // Initial focus goes to the card grid rather than the title.
        setSelectedPosition(ROW_INDEX_GRID, true)

        mActionRowPresenter.onClickListener = View.OnClickListener {
            mPresenter.onActionClicked()
        }
        // Runs after the click listener is attached, so the action row is wired before the
        // presenter starts.
        mPresenter.initialize(null)
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        mPresenter.dispose()
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    /**
     * Disposes on stop as well as on detach; onStartInner calls onStart when the screen returns.
     */
    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        // Always reports the back press as handled, leaving the presenter to decide what happens.
        return true
    }

    override fun setActionTitle(title: String?) {
        mActionRow.title = title
        // Only this setter refreshes the row; setFooter writes the same title without notifying,
        // so its text appears only when the action row is next bound.
        notifyRowById(ROW_INDEX_BUTTON)
    }

    override fun setFooter(title: String?) {
        mActionRow.title = title
    }

    /**
     * No row is notified here, so the header text shows when the title row is next bound.
     */
    override fun setHeader(title: String?, paragraph: String?) {
        mTitleRow.title = title
        mTitleRow.subtitle = paragraph
    }

    override fun setItems(data: MutableList<*>?) {
        setItemsForRow(ROW_INDEX_GRID, data, false)
    }

    override fun updateItem(data: LocalRecommendationModel?) {
        // Posted to the view's message queue; if the view is already gone, the update is dropped.
        view?.post(Runnable { updateItem(data, ROW_INDEX_GRID) })
    }

    override fun createRow(type: RowType?, rowId: Int): Row? {
        // Rows are created directly in onViewCreated, so no row is built from a RowType.
        return null
    }

    override fun createListRow(type: RowType?, rowId: Int, headerItem: SimpleHeaderItem?, adapter: ArrayObjectAdapter?): ListRow? {
        return null
    }

    override fun onItemClicked(item: Any?) {
        // item!! throws if a null item is clicked.
        mPresenter.onItemClicked(item!!)
    }

    override fun onListRowItemSelected(item: Any?, rowId: Int, rowIndex: Int, itemId: Int, itemIndex: Int) {
        // Only recommendation cards are forwarded; selecting a loading placeholder is ignored.
        if (item is LocalRecommendationModel) {
            mPresenter.onItemSelected(itemId, itemIndex)
        }
    }

    override fun onRocketAction(event: RowRocketEvent) {
        mPresenter.onRocketAction(event)
    }

    /**
     * The row paddings and spacing here are zero; spacing comes from the padding set on the list
     * row presenter in addPresenterSelectors.
     */
    override fun getPaddingTopRows(): Int {
        return 0
    }

    override fun getPaddingBottomRows(): Int {
        return 0
    }

    override fun getVerticalSpacing(): Int {
        return 0
    }

    companion object {
        private const val ROW_INDEX_HEADER = 0
        private const val ROW_INDEX_GRID = 1
        private const val ROW_INDEX_BUTTON = 2
    }
}
