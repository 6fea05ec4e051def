/*
 * Shows a TV rows screen for managing one subscription. It builds its own Dagger component from
 * the fragment arguments, injects the presenter, and passes lifecycle events and button clicks on
 * to it. The presenter calls back through the view methods to add the title, status, option-list
 * and footer rows. The header and footer row presenters are fields, so the click listeners set in
 * onViewCreated sit on the same instances that addPresenterSelectors registers.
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
import ru.valvonex.client.tv.di.profile.subscription.DaggerManagingSubscriptionComponent
import ru.valvonex.client.tv.di.profile.subscription.ManagingSubscriptionModule
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.presenter.subscription.ManagingSubscriptionPresenter
import ru.valvonex.client.tv.presentation.view.subscription.ManagingSubscriptionView
import ru.valvonex.client.tv.ui.components.presenter.subscription.SubscriptionOptionCardPresenter
import ru.valvonex.client.tv.ui.components.rows.subscription.gup.SubscriptionFooterRow
import ru.valvonex.client.tv.ui.components.rows.subscription.gup.SubscriptionFooterRowPresenter
import ru.valvonex.client.tv.ui.components.rows.subscription.gup.SubscriptionHeaderRow
import ru.valvonex.client.tv.ui.components.rows.subscription.gup.SubscriptionHeaderRowPresenter
import ru.valvonex.client.tv.ui.components.rows.title.TitleRow
import ru.valvonex.client.tv.ui.components.rows.title.TitleRowPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseRowsFragment
import ru.valvonex.constants.PincodeType
import ru.valvonex.models.screen.state.GupState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState

@StabilityInferred(parameters = 1)
class ManagingSubscriptionFragment
    : BaseRowsFragment(), ManagingSubscriptionView {

    // Set only by inject(this) in initializeDaggerComponent; as a lateinit, any read before that
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var mSubscriptionPresenter: ManagingSubscriptionPresenter

    // One TitleRow is reused: each addTitleRow call overwrites its title and adds this same object
    // again.
    private val mTitleRow = TitleRow()
    private val mTitleRowPresenter = TitleRowPresenter()
    // These must be the instances registered in addPresenterSelectors, because onViewCreated
    // attaches the button listeners to them; creating a fresh presenter in either place would
    // leave the buttons on screen without handlers.
    private val mSubscriptionHeaderRowPresenter = SubscriptionHeaderRowPresenter()
    private val mSubscriptionFooterRowPresenter = SubscriptionFooterRowPresenter()

    override fun onAttachView() {
        mSubscriptionPresenter.bind(this)
    }

    override fun onDetachView() {
        // Detaching only clears the presenter's bound flag; disposal is left to onStopInner.
        mSubscriptionPresenter.mIsBinded = false
    }

    override fun onStartInner() {
        mSubscriptionPresenter.onStart()
    }

    override fun onStopInner() {
        mSubscriptionPresenter.dispose()
    }

    override fun initializeDaggerComponent() {
        // Falls back to -1 when the id key is absent.
        val id = requireNotNull(arguments).getInt("EXTRA_KEY_SUBSCRIPTION_ID", -1)
        // Bundle.getBoolean yields false when the key is missing, which happens whenever
        // newInstance received a null pinCodeType.
        val withPin = requireNotNull(arguments).getBoolean("EXTRA_KEY_PINCODE_TYPE")

        // The module receives both argument values, and inject fills mSubscriptionPresenter.
        DaggerManagingSubscriptionComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .managingSubscriptionModule(ManagingSubscriptionModule(id, withPin))
                .build()
                .inject(this)
    }

    override fun onViewCreated() {
        // The presenter is initialized before the click listeners are assigned below.
        mSubscriptionPresenter.initialize()

        val onRenewButtonClickListener = View.OnClickListener {
            mSubscriptionPresenter.renewClicked()
        }

        mSubscriptionHeaderRowPresenter.onRenewButtonClickListener = onRenewButtonClickListener

        mSubscriptionHeaderRowPresenter.onBindCardButtonClickListener = View.OnClickListener {
            mSubscriptionPresenter.bindCardClicked()
        }

        mSubscriptionHeaderRowPresenter.onChangeCardButtonClickListener = View.OnClickListener {
            mSubscriptionPresenter.changeCardClicked()
        }

        // The header's info button and the footer's info button (below) both lead to the same
        // about-subscription action.
        mSubscriptionHeaderRowPresenter.onInfoButtonClickListener = View.OnClickListener {
            mSubscriptionPresenter.onAboutSubscriptionButtonClick()
        }

        mSubscriptionHeaderRowPresenter.onForceRenewButtonClickListener = View.OnClickListener {
            mSubscriptionPresenter.forceRenewClicked()
        }

        mSubscriptionHeaderRowPresenter.onCancelAutoRenewalButtonClickListener = View.OnClickListener {
            mSubscriptionPresenter.cancelAutoRenewalButtonClicked()
        }

        mSubscriptionFooterRowPresenter.onInfoButtonClickListener = View.OnClickListener {
            mSubscriptionPresenter.onAboutSubscriptionButtonClick()
        }
    }

    // Maps each row class to its row presenter. PurchaseOptionState items are drawn as cards
    // through mCardPresenterSelector, which the options row adapter uses.
    override fun addPresenterSelectors() {
        addRowPresenterSelector(TitleRow::class.java, mTitleRowPresenter)
        addRowPresenterSelector(SubscriptionHeaderRow::class.java, mSubscriptionHeaderRowPresenter)
        addRowPresenterSelector(DefaultListRow::class.java, DefaultListRowPresenter())
        addRowPresenterSelector(SubscriptionFooterRow::class.java, mSubscriptionFooterRowPresenter)

        // The card presenter is built from the current activity reference.
        addCardPresenterSelector(PurchaseOptionState::class.java, SubscriptionOptionCardPresenter(activity))
    }

    override fun getPaddingTopRows(): Int {
        return 0
    }

    override fun getPaddingBottomRows(): Int {
        return 0
    }

    override fun onItemClicked(itemViewModel: Any?) {
        // Every clicked card item is passed to the presenter as an untyped value, with no check on
        // its type.
        mSubscriptionPresenter.longSubscriptionClicked(itemViewModel)
    }

    override fun addTitleRow(title: String) {
        mTitleRow.title = title
        // Each add method passes its own fixed first argument: 0 for the title, 1 for the status,
        // 2 for the options and 3 for the footer.
        addRow(0, -1, mTitleRow)
    }

    override fun addSubscriptionStatusRow(gupState: GupState) {
        val subscriptionHeaderRow = SubscriptionHeaderRow(gupState)
        addRow(1, 1, subscriptionHeaderRow)
        notifyRowIfNeed(subscriptionHeaderRow)
    }

    override fun addLongSubscriptionsRow(gupState: GupState) {
        val headerItem = SimpleHeaderItem(gupState.subscriptionOptionsTitle)
        // The description appears only with more than one option: an optionCount of 1 gives null,
        // and 2 gives subscriptionOptionsDescription.
        headerItem.description = if (gupState.optionCount > 1) gupState.subscriptionOptionsDescription else null

        val row = DefaultListRow(
                headerItem,
                ArrayObjectAdapter(mCardPresenterSelector))

        addRow(2, -1, row)
        notifyRowIfNeed(row)

        // The 2 matches the addRow call above, so the items land in the options row; the !! throws
        // if subscriptionOptions is null, and toList hands over a new List.
        setItemsForRow(2, gupState.productOptionsState.subscriptionOptions!!.toList(), false)
    }

    override fun addFooterRow(isAcquiring: Boolean, showBindCardState: Boolean, additionalInfoButtonText: String?) {
        val footerRow = SubscriptionFooterRow(
                isAcquiring,
                additionalInfoButtonText,
                showBindCardState)

        addRow(3, -1, footerRow)
        notifyRowIfNeed(footerRow)
    }

    // These base hooks build nothing here, because all rows come from the view methods above.
    override fun createRow(rowType: RowType?, rowId: Int) = null
    override fun createListRow(rowType: RowType?, rowId: Int, headerItem: SimpleHeaderItem?, adapter: ArrayObjectAdapter?) = null
    override fun onRocketAction(rowRocketEvent: RowRocketEvent) = Unit
    override fun setBackgroundColor(resId: Int) {
        // Takes a resource id and does nothing when the fragment has no view.
        view?.setBackgroundResource(resId)
    }

    override fun getVerticalSpacing() = 0

    companion object {
        @JvmStatic
        fun newInstance(subscriptionId: Int): ManagingSubscriptionFragment {
            // Passing null means the pin flag is never written, so initializeDaggerComponent reads
            // it as false.
            return newInstance(subscriptionId, null)
        }

        @JvmStatic
        fun newInstance(subscriptionId: Int, pinCodeType: PincodeType?): ManagingSubscriptionFragment {
            val arguments = Bundle()
            arguments.putInt("EXTRA_KEY_SUBSCRIPTION_ID", subscriptionId)
            // The flag is stored only for a non-null type, and it is true only for
            // ENABLE_SUBSCRIPTION. Any other type stores false, which reads the same as an absent
            // key.
            pinCodeType?.let {
                arguments.putBoolean("EXTRA_KEY_PINCODE_TYPE", pinCodeType == PincodeType.ENABLE_SUBSCRIPTION)
            }
            val fragment = ManagingSubscriptionFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
