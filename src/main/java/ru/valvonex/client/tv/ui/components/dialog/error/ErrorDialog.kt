/*
 * Shows a full-screen error dialog and fills its support-contact block from data delivered by the
 * injected SupportInfoInteractor. Injection runs in the constructor, so the interactor is ready
 * when bindLayout looks up the four support views and then subscribes. The views are looked up
 * first because the observer writes to them. The Disposable kept from that subscription is
 * released in onDestroy before the base class tears down. The nested Builder connects this dialog
 * to the generic FullscreenDialog builder by supplying a fresh instance.
 */
package ru.valvonex.client.tv.ui.components.dialog.error

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.tv.di.dialogs.DaggerDialogsComponent
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class ErrorDialog : FullscreenDialog() {

    @Inject
    lateinit var mSupportInfoInteractor: SupportInfoInteractor

    @Inject
    lateinit var mRunner: VersionInfoProvider.Runner

    @JvmField var mSupportView: View? = null
    @JvmField var mSupportPhoneTextView: TextView? = null
    @JvmField var mSupportEmailTextView: TextView? = null
    @JvmField var mSupportSiteTextView: TextView? = null
    /**
     * Held only so onDestroy can dispose it; it is null until bindLayout subscribes, and each
     * later bindLayout call replaces it.
     */
    @JvmField var mSupportInfoSubscription: Disposable? = null

    /**
     * Injection runs at construction so both lateinit fields are set before any FullscreenDialog
     * hook reads them; reading them earlier would throw UninitializedPropertyAccessException.
     */
    init {
        DaggerDialogsComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_error
    }

    override fun getRootLayoutId(): Int {
        return R.layout.dialog_error_root
    }

    override fun bindLayout(view: View, context: Context, inflater: LayoutInflater) {
        super.bindLayout(view, context, inflater)

        mSupportView = view.findViewById<View>(R.id.support_info)
        mSupportPhoneTextView = view.findViewById<TextView>(R.id.support_phone)
        mSupportEmailTextView = view.findViewById<TextView>(R.id.support_email)
        mSupportSiteTextView = view.findViewById<TextView>(R.id.support_site)

        // The subscription starts only after the lookups above, so the observer never finds the
        // support views still unassigned from this binding.
        mSupportInfoSubscription = RxUtils.subscribeWithObserver(mSupportInfoInteractor.doBusinessLogic(),
            SupportInfoObserver()
        )
    }

    override fun onDestroy() {
        RxUtils.disposeSubscription(mSupportInfoSubscription)
        super.onDestroy()
    }

    inner class SupportInfoObserver : DefaultObserver<SupportInfo?>() {

        /**
         * A null value hides the whole support block. Otherwise email and site are each shown only
         * when non-empty. Only the first phone entry is used, so a list of two phones shows the
         * first one. A list that is empty or starts with null leaves the phone view's text and
         * visibility as they were.
         */
        override fun onNext(supportInfo: SupportInfo?) {
            if (supportInfo != null) {
                ViewUtils.setViewVisible(mSupportEmailTextView, !TextUtils.isEmpty(supportInfo.email))
                ViewUtils.setViewVisible(mSupportSiteTextView, !TextUtils.isEmpty(supportInfo.site))
                var phone: String? = null
                val supportPhones = supportInfo.phones
                if (supportPhones != null && supportPhones.isNotEmpty()) {
                    val supportPhone = supportPhones.first()
                    if (supportPhone != null) {
                        phone = supportPhone.value
                        mSupportPhoneTextView?.text = phone
                        ViewUtils.setViewVisible(mSupportPhoneTextView, !TextUtils.isEmpty(phone))
                    }
                }

                mSupportEmailTextView?.text = supportInfo.email
                mSupportSiteTextView?.text = supportInfo.site
                ViewUtils.setViewVisible(mSupportView, true)
            } else {
                ViewUtils.setViewVisible(mSupportView, false)
            }
        }
    }

    class Builder(context: Context) : FullscreenDialog.Builder<ErrorDialog>(context) {
        override fun self(): FullscreenDialog.Builder<ErrorDialog> {
            return this
        }

        /**
         * Supplies a new, unconfigured dialog instance to FullscreenDialog.Builder.
         */
        override fun createDialog(): ErrorDialog {
            return ErrorDialog()
        }
    }
}
