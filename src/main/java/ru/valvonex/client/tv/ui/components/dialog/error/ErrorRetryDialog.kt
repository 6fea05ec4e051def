/*
 * Builds a full-screen retry dialog. Its icon, title, message and left button are all set in the
 * constructor from an ErrorBundle and an optional OnRetryListener, and it also shows support
 * contacts. The init block runs injection first and then chooses the texts, so the interactor is
 * ready when bindContent later looks up the support views and subscribes. SupportInfoObserver
 * fills those views as data arrives. onDestroy disposes the subscription after the base class's
 * own teardown has run.
 */
package ru.valvonex.client.tv.ui.components.dialog.error

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.tv.di.dialogs.DaggerDialogsComponent
import ru.valvonex.client.tv.domain.exception.ErrorBundle
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class ErrorRetryDialog(
    context: Context,
    errorBundle: ErrorBundle,
    retryListener: OnRetryListener?
) : FullscreenDialog() {

    /**
     * Listens for the retry action of the dialog.
     */
    fun interface OnRetryListener {
        /**
         * Called when the retry button is clicked.
         */
        fun onRetryClicked()
    }

    @Inject
    lateinit var mSupportInfoInteractor: SupportInfoInteractor

    @Inject
    lateinit var mRunner: VersionInfoProvider.Runner

    @JvmField var mSupportView: View? = null
    @JvmField var mSupportPhoneTxt: TextView? = null
    @JvmField var mSupportEmailTxt: TextView? = null
    @JvmField var mSupportSiteTxt: TextView? = null
    /**
     * Set by bindContent and disposed in onDestroy; it is null until the first bind.
     */
    @JvmField var mSupportInfoSubscription: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_error_retry
    }

    init {
        DaggerDialogsComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .build()
            .inject(this)

        iconRes = R.drawable.error_retry_icon
        title = context.getString(R.string.error_retry_title_2)

        // An error code of -1 selects the message without a number. Any other code is formatted
        // into error_retry_2, so code 404 yields that string with 404 substituted.
        if (errorBundle.errorCode == -1) {
            message = context.getString(R.string.error_retry_message_2)
        } else {
            message =
                context.getString(R.string.error_retry_2, errorBundle.errorCode)
        }

        // If there is no listener for retrying, then button "Retry" isn't shown.
        if (retryListener != null) {
            // The click handler runs the caller's retry action first and only then asks
            // dialogNavigator, if present, to dismiss this dialog. Inside the lambda, this is the
            // dialog, not the listener.
            leftBtnText = context.getString(R.string.error_retry_left_btn_text)
            leftBtnListener = View.OnClickListener {
                retryListener.onRetryClicked()
                dialogNavigator?.dismissOwnDialog(this)
            }
        } else {
            // Without a listener only the label differs; no click handler is attached to the left
            // button here.
            leftBtnText = context.getString(R.string.error_retry_left_btn_text_2)
        }
    }

    override fun bindContent(view: View) {
        super.bindContent(view)

        mSupportView = view?.findViewById<View>(R.id.support_info)
        mSupportPhoneTxt = view?.findViewById<TextView>(R.id.support_phone)
        mSupportEmailTxt = view?.findViewById<TextView>(R.id.support_email)
        mSupportSiteTxt = view?.findViewById<TextView>(R.id.support_site)

        // The views are assigned before subscribing because the observer writes straight to them.
        mSupportInfoSubscription = RxUtils.subscribeWithObserver(mSupportInfoInteractor.doBusinessLogic(),
            SupportInfoObserver()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        RxUtils.disposeSubscription(mSupportInfoSubscription)
    }

    inner class SupportInfoObserver : DefaultObserver<SupportInfo?>() {

        /**
         * A null value hides the support block. Otherwise email and site appear only when
         * non-empty, and only the first phone entry is read. An empty list or a null first entry
         * leaves the phone view's text and visibility untouched.
         */
        override fun onNext(supportInfo: SupportInfo?) {
            if (supportInfo != null) {
                ViewUtils.setViewVisible(mSupportEmailTxt, !TextUtils.isEmpty(supportInfo.email))
                ViewUtils.setViewVisible(mSupportSiteTxt, !TextUtils.isEmpty(supportInfo.site))

                val supportPhones = supportInfo.phones
                var phone: String? = null
                if (supportPhones != null && supportPhones.isNotEmpty()) {
                    val supportPhone = supportPhones.first()
                    if (supportPhone != null) {
                        phone = supportPhone.value
                        mSupportPhoneTxt?.text = phone
                        ViewUtils.setViewVisible(mSupportPhoneTxt, !TextUtils.isEmpty(phone))
                    }
                }

                mSupportEmailTxt?.text = supportInfo.email
                mSupportSiteTxt?.text = supportInfo.site
                ViewUtils.setViewVisible(mSupportView, true)
            } else {
                ViewUtils.setViewVisible(mSupportView, false)
            }
        }
    }
}
