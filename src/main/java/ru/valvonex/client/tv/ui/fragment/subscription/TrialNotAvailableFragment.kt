/*
 * Shows a TV rows screen for when a trial is not available, listing subscription options to choose
 * from. It builds a Dagger component from an action string and a subscription id, and injects the
 * presenter, which then fills the screen through the view methods. Those methods add a title,
 * header, option list and footer with first arguments 1 to 4. Back presses are passed to the
 * presenter and always reported as handled.
 */
package ru.valvonex.client.tv.ui.fragment.subscription

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.ArrayObjectAdapter
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.uicomponent.item.SimpleHeaderItem
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.tv.di.profile.subscription.DaggerTrialNotAvailableComponent
import ru.valvonex.client.tv.di.profile.subscription.TrialNotAvailableModule
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.presenter.subscription.TrialNotAvailablePresenter
import ru.valvonex.client.tv.presentation.view.subscription.TrialNotAvailableView
import ru.valvonex.client.tv.ui.components.presenter.subscription.SubscriptionOptionCardPresenter
import ru.valvonex.client.tv.ui.components.rows.subscription.notavailable.TrialNotAvailableFooterRow
import ru.valvonex.client.tv.ui.components.rows.subscription.notavailable.TrialNotAvailableFooterRowPresenter
import ru.valvonex.client.tv.ui.components.rows.subscription.notavailable.TrialNotAvailableHeaderRow
import ru.valvonex.client.tv.ui.components.rows.subscription.notavailable.TrialNotAvailableHeaderRowPresenter
import ru.valvonex.client.tv.ui.components.rows.title.TitleRow
import ru.valvonex.client.tv.ui.components.rows.title.TitleRowPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseRowsFragment
import ru.valvonex.models.screen.state.payment.ChooseSubscriptionOptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.StringUtils

@StabilityInferred(parameters = 1)
class TrialNotAvailableFragment : BaseRowsFragment(), TrialNotAvailableView, BackPressHandler
{

    // Filled by inject(this) in initializeDaggerComponent; as a lateinit, any use before that
    // throws.
    @Inject
    lateinit var mPresenter: TrialNotAvailablePresenter

    private val mTitleRowPresenter = TitleRowPresenter()

    // The let discards whatever onBackPressed returns and yields true, so the host treats every
    // back press as consumed.
    override fun handleBackPressed() = mPresenter.onBackPressed().let { true }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        // Only clears the bound flag; dispose runs in onStopInner.
        mPresenter.mIsBinded = false
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun initializeDaggerComponent() {
        // The default action applies when the key is missing; newInstance always writes it.
        val action = requireNotNull(arguments).getString("EXTRA_KEY_CHOOSE_TYPE", "just_choose_option")
        // Falls back to -1 when the id is absent.
        val contentId = requireNotNull(arguments).getInt("EXTRA_KEY_SUBSCRIPTION_ID", -1)

        DaggerTrialNotAvailableComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .trialNotAvailableModule(TrialNotAvailableModule(action, contentId))
                .build()
                .inject(this)
    }

    override fun onViewCreated() {
        // Only initialization happens here; the footer's button listener is wired in
        // addPresenterSelectors instead.
        mPresenter.initialize()
    }

    override fun addPresenterSelectors() {
        addRowPresenterSelector(TitleRow::class.java, mTitleRowPresenter)

        // Kept in a local so the click handler is set before the presenter is registered. Its
        // first button closes this screen and the landing.
        val footerRowPresenter = TrialNotAvailableFooterRowPresenter()
        footerRowPresenter.onFirstButtonClickListener = View.OnClickListener {
            mPresenter.onFirstButtonClicked()
        }

        // The header and list row presenters get no listeners; only clicks on option cards reach
        // the presenter, through onItemClicked.
        addRowPresenterSelector(TrialNotAvailableHeaderRow::class.java, TrialNotAvailableHeaderRowPresenter())
        addRowPresenterSelector(DefaultListRow::class.java, DefaultListRowPresenter())
        addRowPresenterSelector(TrialNotAvailableFooterRow::class.java, footerRowPresenter)

        // Option cards reuse the subscription card presenter, built from the current activity.
        addCardPresenterSelector(PurchaseOptionState::class.java, SubscriptionOptionCardPresenter(activity))
    }

    override fun getPaddingTopRows(): Int {
        return 0
    }

    override fun getPaddingBottomRows(): Int {
        return 0
    }

    override fun onItemClicked(itemViewModel: Any?) {
        // Any clicked item is forwarded untyped to the presenter.
        mPresenter.onItemClicked(itemViewModel)
    }

    override fun addTitleRow(subtitleColor: Int, title: String?, description: String?) {
        // A new TitleRow is built on each call, carrying the title, the description as subtitle,
        // and the subtitle color.
        val titleRow = TitleRow()
        titleRow.title = title
        titleRow.subtitle = description
        titleRow.subtitleColor = subtitleColor

        addRow(1, -1, titleRow)
        notifyRowIfNeed(titleRow)
    }

    override fun setHeader(state: ChooseSubscriptionOptionState) {
        // The header row wraps the whole option state and goes in with first argument 2.
        val row = TrialNotAvailableHeaderRow(state)
        addRow(2, -1, row)
        notifyRowIfNeed(row)
    }

    override fun setFooter(state: ChooseSubscriptionOptionState) {
        // The footer uses the same state type as the header and goes in with first argument 4.
        val row = TrialNotAvailableFooterRow(state)
        addRow(4, -1, row)
        notifyRowIfNeed(row)
    }

    override fun setOptionsList(title: String?, description: String?, options: List<*>?) {
        // A blank or null title, as judged by StringUtils.nonBlank, gives no header item. The safe
        // call below then drops the description as well, so the list row shows no header at all.
        val headerItem = if (StringUtils.nonBlank(title)) {
            SimpleHeaderItem(title)
        } else {
            null
        }
        headerItem?.description = description

        val row2 = DefaultListRow(
                headerItem,
                ArrayObjectAdapter(mCardPresenterSelector))

        // setItemsForRow uses the same 3 so the options fill this row; options is passed as given,
        // including null.
        addRow(3, -1, row2)
        setItemsForRow(3, options, false)
    }

    // These base hooks are unused, because every row is added by the view methods.
    override fun createRow(rowType: RowType?, rowId: Int) = null
    override fun createListRow(rowType: RowType?, rowId: Int, headerItem: SimpleHeaderItem?, adapter: ArrayObjectAdapter?) = null
    override fun onRocketAction(rowRocketEvent: RowRocketEvent) = Unit

    companion object {

        @JvmStatic
        fun newInstance(subscriptionId: Int, action: String): TrialNotAvailableFragment {
            // Both keys are always written, so the defaults in initializeDaggerComponent apply
            // only to arguments lacking them.
            val arguments = Bundle()
            arguments.putString("EXTRA_KEY_CHOOSE_TYPE", action)
            arguments.putInt("EXTRA_KEY_SUBSCRIPTION_ID", subscriptionId)

            val fragment = TrialNotAvailableFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
