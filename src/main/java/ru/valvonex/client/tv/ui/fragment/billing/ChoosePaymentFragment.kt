/*
 * Shows a grid of payment methods under a header, driven by an injected ChoosePaymentPresenter
 * through the ChoosePaymentView callbacks. Each companion newInstance overload packs its own set
 * of arguments into a Bundle. initializeDaggerComponent unpacks these into the ChoosePaymentModule
 * that configures the presenter. After injection, onCreateViewInner adds the header and calls
 * initialize, and the presenter is bound, started, unbound and disposed through the base
 * fragment's attach, start, detach and stop hooks. Grid clicks and back presses go to the
 * presenter, which answers with a title, a description, items, the loading state and errors.
 */
package ru.valvonex.client.tv.ui.fragment.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ClassPresenterSelector
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.HeaderChoosePaymentBinding
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.arch.uicomponent.card.LoadingViewPresenter
import ru.valvonex.client.tv.di.billing.ChoosePaymentModule
import ru.valvonex.client.tv.di.billing.DaggerChoosePaymentComponent
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.model.billing.LocalPaymentModel
import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenter
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.presentation.view.billing.ChoosePaymentView
import ru.valvonex.client.tv.ui.components.presenter.billing.PaymentViewPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseGridFragment
import ru.valvonex.client.utils.PersistCacheUtils
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.ViewUtils

class ChoosePaymentFragment : BaseGridFragment(), ChoosePaymentView, BackPressHandler {

    @Inject
    lateinit var mPresenter: ChoosePaymentPresenter

    /**
     * Set in onCreateViewInner. setTitle and setDescription read it, so they must not be called
     * before that.
     */
    private lateinit var mHeaderBinding: HeaderChoosePaymentBinding

    /**
     * The grid's top padding comes from a dimension resource, converted to pixels.
     */
    override fun getGridPaddingTop(): Int = getPx(R.dimen.tv_choose_payment_padding_top)

    override fun onCreateViewInner() {
        val inflater = LayoutInflater.from(context)
        // With a null parent the header is inflated without being attached, then handed to the
        // base grid through addHeader.
        mHeaderBinding = DataBindingUtil.inflate<HeaderChoosePaymentBinding>(inflater, R.layout.header_choose_payment, null, true, null)
        addHeader(mHeaderBinding.root)
        // This runs after the header exists, so the presenter's first title and description calls
        // have a binding to write to.
        mPresenter.initialize()
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onDetachView() {
        // Only the bound flag is cleared here; the presenter's work is disposed in onStopInner.
        mPresenter.mIsBinded = false
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun initializeDaggerComponent() {
        val params = PersistCacheUtils.getIContent("content_info", "content_class", arguments)
        val info = PersistCache.readFromArgs(arguments, COLLECTION_INFO, CollectionInfo::class.java)
        // This is null for a fragment made by newInstance(Int, Boolean), which stores no product
        // identifier.
        val productIdentifier = arguments?.getString(PRODUCT_IDENTIFIER)

        // Bundle.getInt returns 0 for a missing key, so -1 is used only when there are no
        // arguments at all. A fragment made by the IContent or the CollectionInfo overload passes
        // 0 here.
        val inactiveId = arguments?.getInt(SUBSCRIPTION_ID) ?: -1
        // A missing key gives false. Only newInstance(Int, Boolean) sets this value.
        val changeCard = arguments?.getBoolean(CHANGE_CARD) ?: false

        val component = DaggerChoosePaymentComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .choosePaymentModule(ChoosePaymentModule(params, info, productIdentifier, inactiveId, changeCard))
                .build()
        // This sets mPresenter, which is lateinit, so any presenter call made before this point
        // throws.
        component.inject(this)
    }

    override fun providePresenterSelector(): ClassPresenterSelector {
        val presenterSelector = ClassPresenterSelector()
        // Items are drawn by class: payment models as payment cards and loading models as a
        // loading placeholder.
        presenterSelector.addClassPresenter(LocalPaymentModel::class.java, PaymentViewPresenter(context))
        presenterSelector.addClassPresenter(LoadingModel::class.java,
                LoadingViewPresenter(context, 1, 1.187f, false))
        return presenterSelector
    }

    override fun onItemClicked(item: Any?) {
        mPresenter.onItemClick(item)
    }

    override fun onRocketAction(rocketEvent: GridRocketEvent) {

    }

    override fun loadMore() {

    }

    override fun setTitle(title: String?) {
        mHeaderBinding.headerTitle.text = title
        // A null title hides the title view instead of leaving it empty.
        ViewUtils.setViewVisible(mHeaderBinding.headerTitle, title != null)
    }

    override fun setDescription(iconId: Int, contentTitle: String?, description: String?) {
        mHeaderBinding.headerContentTitle.text = contentTitle
        mHeaderBinding.headerDescriptionIcon.setImageResource(iconId)
        mHeaderBinding.headerPaymentDescription.text = description
        // A null text, or an icon id of 0, hides the matching view. For example, setDescription(0,
        // "A", null) leaves only the content title visible.
        ViewUtils.setViewVisible(mHeaderBinding.headerContentTitle, contentTitle != null)
        ViewUtils.setViewVisible(mHeaderBinding.headerDescriptionIcon, iconId != 0)
        ViewUtils.setViewVisible(mHeaderBinding.headerPaymentDescription, description != null)
    }

    override fun setItems(items: List<*>?) {
        // A null list is passed to the base grid's addItems as an empty list.
        addItems(items.orEmpty())
    }

    override fun showLoading() {
        // The fragment's view is hidden and the progress bar shown, and hideLoading reverses both.
        ViewUtils.setViewVisible(view, false)
        ViewUtils.setViewVisible(mRootView.progressBar, true)
    }

    override fun hideLoading() {
        ViewUtils.setViewVisible(view, true)
        ViewUtils.setViewVisible(mRootView.progressBar, false)
        // Posting defers the selection change until the view's message queue runs, after the
        // current layout work.
        mView.post {
            // Move the selection away and back so the first item gets selected anew
            setSelectedPosition(1)
            setSelectedPosition(0)
        }
    }

    override fun showError(error: DefaultErrorBundle?, retry: RetryInterface?) {
        // The error's message is shown as a short toast.
        Toast.makeText(context, error!!.errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun handleBackPressed(): Boolean {
        // The presenter is told of every back press, and false is returned in every case.
        mPresenter.onBackPressed()
        return false
    }

    companion object {
        private const val COLLECTION_INFO = "collection_info"
        private const val PRODUCT_IDENTIFIER = "product_identifier"
        private const val SUBSCRIPTION_ID = "subscription_id"
        private const val CHANGE_CARD = "change_card"

        /**
         * A private no-argument factory used by the public overloads, each of which then attaches
         * its own arguments.
         */
        private fun newInstance() = ChoosePaymentFragment()

        @JvmStatic
        fun newInstance(productIdentifier: String?, iContent: IContent): ChoosePaymentFragment {
            val fragment = newInstance()
            val bundle = Bundle()
            // The class name is stored alongside the cached object under the same keys
            // initializeDaggerComponent reads (PersistCacheUtils, through the storage cache), so the concrete
            // IContent type can be restored.
            bundle.putString("content_class", iContent.javaClass.name)
            ru.valvonex.storage.PersistCache.writeToArgs(bundle, iContent.javaClass, iContent, "content_info")
            bundle.putString(PRODUCT_IDENTIFIER, productIdentifier)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(collectionInfo: CollectionInfo, productIdentifier: String?): ChoosePaymentFragment {
            val fragment = newInstance()
            val bundle = Bundle()
            PersistCache.writeToArgs(collectionInfo, bundle, collectionInfo.javaClass, COLLECTION_INFO)
            bundle.putString(PRODUCT_IDENTIFIER, productIdentifier)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(inactiveId: Int, productIdentifier: String?): ChoosePaymentFragment {
            val fragment = newInstance()
            val bundle = Bundle()
            bundle.putInt(SUBSCRIPTION_ID, inactiveId)
            bundle.putString(PRODUCT_IDENTIFIER, productIdentifier)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(subscriptionId: Int, changeCard: Boolean): ChoosePaymentFragment {
            val fragment = newInstance()
            val bundle = Bundle()
            bundle.putInt(SUBSCRIPTION_ID, subscriptionId)
            bundle.putBoolean(CHANGE_CARD, changeCard)
            fragment.arguments = bundle
            return fragment
        }
    }
}
