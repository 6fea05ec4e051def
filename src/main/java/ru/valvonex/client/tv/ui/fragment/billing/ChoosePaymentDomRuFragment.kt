/*
 * Shows a payment-choice screen with a header, a horizontal list of payment options and an
 * agreement checkbox. An injected ChoosePaymentPresenter drives the screen and calls back through
 * the ChoosePaymentView methods. The arguments are read once in initializeDaggerComponent to build
 * the presenter's module, with the inactive subscription fixed at -1 and card change turned off.
 * onCreateView wires list clicks and checkbox changes to the presenter, then starts it with
 * initialize. The attach and detach hooks bind and unbind the view, and the start and stop hooks
 * start and dispose the presenter.
 */
package ru.valvonex.client.tv.ui.fragment.billing

import ru.valvonex.client.appcore.AppComponentHolder
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRowPresenter
import javax.inject.Inject
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentChoosePaymentDomruBinding
import ru.valvonex.client.appivi.databinding.HeaderChoosePaymentBinding
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.uicomponent.card.LoadingViewPresenter
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.di.billing.ChoosePaymentModule
import ru.valvonex.client.tv.di.billing.DaggerChoosePaymentComponent
import ru.valvonex.client.tv.presentation.model.billing.LocalPaymentModel
import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenter
import ru.valvonex.client.tv.presentation.view.billing.ChoosePaymentView
import ru.valvonex.client.tv.ui.components.common.BridgeAdapterClickListener
import ru.valvonex.client.tv.ui.components.common.CustomBridgeAdapter
import ru.valvonex.client.tv.ui.components.presenter.billing.PaymentViewPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.client.utils.PersistCacheUtils
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.db.PersistCache
import ru.valvonex.utils.ViewUtils

class ChoosePaymentDomRuFragment : BaseTvFragment<FragmentChoosePaymentDomruBinding>(), ChoosePaymentView {

    @Inject
    lateinit var mChoosePaymentPresenter: ChoosePaymentPresenter

    /**
     * Backs the payment list. Items arrive through setItems and are drawn by the presenter
     * registered for their class.
     */
    private lateinit var mProfilesAdapter: ArrayObjectAdapter
    /**
     * Set only in inflateHeader. setTitle and setDescription read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mHeaderBinding: HeaderChoosePaymentBinding

    override fun initializeDaggerComponent() {
        val params = PersistCacheUtils.getIContent("content_info", "content_class", arguments)
        val collectionInfo = PersistCache.readFromArgs(arguments, COLLECTION_INFO, CollectionInfo::class.java)
        // This is null when there are no arguments or the key is missing.
        val productIdentifier = arguments?.getString(PRODUCT_IDENTIFIER)
        // This screen has no inactive subscription or card-change mode, so -1 and false are passed
        // for those two values.
        val component = DaggerChoosePaymentComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .choosePaymentModule(ChoosePaymentModule(params, collectionInfo, productIdentifier, -1, false))
                .build()
        // Injection sets mChoosePaymentPresenter, and every other method here uses it, so this has
        // to run before them.
        component.inject(this)
    }

    override fun onAttachView() {
        mChoosePaymentPresenter.bind(this)
    }

    override fun onCreateView(binding: FragmentChoosePaymentDomruBinding) {
        val layoutBinding = binding as FragmentChoosePaymentDomruBinding
        val presenterSelector = ClassPresenterSelector()
        // Items are matched by class: a LocalPaymentModel is drawn as a payment card and a
        // LoadingModel as a loading placeholder.
        presenterSelector.addClassPresenter(LocalPaymentModel::class.java, PaymentViewPresenter(context))
        presenterSelector.addClassPresenter(LoadingModel::class.java, LoadingViewPresenter(context, 1, 1.187f, false))
        mProfilesAdapter = ArrayObjectAdapter(presenterSelector)
        val gridRowPresenter = DefaultListRowPresenter()
        // A single list row view holder is created by hand, and its grid view receives the adapter
        // below.
        val row: ListRowPresenter.ViewHolder = gridRowPresenter.createRowViewHolder(mLayoutBinding.listContainer)
        val grid = row.getGridView()

        // Adding the row's view to the container is what puts the grid on screen.
        layoutBinding.listContainer.addView(row.view)

        // Clicks are forwarded as the raw item, so the presenter decides what a click on each kind
        // of item means.
        grid.adapter = CustomBridgeAdapter(mProfilesAdapter, object : BridgeAdapterClickListener {
            override fun onClick(item: Any?) {
                mChoosePaymentPresenter.onItemClick(item)
            }
        })
        // Each change of the agreement checkbox is forwarded to the presenter with its new checked
        // state.
        mLayoutBinding.domRuAgreementCheckBox.setOnCheckChangeListener { _, isChecked -> mChoosePaymentPresenter.onDomRuCheckboxChanged(isChecked) }
        // Called last so that the adapter and the listeners exist before the presenter pushes
        // items or state.
        mChoosePaymentPresenter.initialize()
    }

    override fun onStartInner() {
        mChoosePaymentPresenter.onStart()
    }

    override fun onDetachView() {
        // Only the bound flag is cleared here; the presenter's work is disposed in onStopInner.
        mChoosePaymentPresenter.mIsBinded = false
    }

    override fun getLayoutID() = R.layout.fragment_choose_payment_domru

    override fun onStopInner() {
        mChoosePaymentPresenter.dispose()
    }

    override fun setTitle(title: String?) {
        mHeaderBinding.headerTitle.text = title
    }

    override fun setDescription(iconId: Int, contentTitle: String?, description: String?) {
        mHeaderBinding.headerContentTitle.text = contentTitle
        mHeaderBinding.headerDescriptionIcon.setImageResource(iconId)
        mHeaderBinding.headerPaymentDescription.text = description
        // A null title or description, or an icon id of 0, hides the matching view. For example,
        // setDescription(0, "X", null) leaves only the content title visible.
        ViewUtils.setViewVisible(mHeaderBinding.headerContentTitle, contentTitle != null)
        ViewUtils.setViewVisible(mHeaderBinding.headerDescriptionIcon, iconId != 0)
        ViewUtils.setViewVisible(mHeaderBinding.headerPaymentDescription, description != null)
    }

    override fun setItems(items: List<*>?) {
        // With the diff callback the adapter updates only the changed entries instead of replacing
        // the whole list.
        mProfilesAdapter.setItems(items, RowUtils.DIFF_CALLBACK)
    }

    override fun inflateHeader(inflater: LayoutInflater, layout: FrameLayout?): View {
        // The header is attached to the given layout as it is inflated, and its root view is
        // returned.
        mHeaderBinding = DataBindingUtil.inflate<HeaderChoosePaymentBinding>(LayoutInflater.from(context), R.layout.header_choose_payment, layout, true, null)
        return mHeaderBinding.root
    }

    companion object {
        private const val COLLECTION_INFO = "collection_info"
        private const val PRODUCT_IDENTIFIER = "product_identifier"
    }
}
