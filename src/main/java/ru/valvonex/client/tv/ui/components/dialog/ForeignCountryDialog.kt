/*
 * Fullscreen dialog that shows support contact details, with its interactor injected when the
 * instance is constructed. bindContent finds the email and site text views, clears the online text
 * and subscribes to support info. SupportInfoObserver fills the two views as each value arrives,
 * and onDestroy disposes the subscription.
 */
package ru.valvonex.client.tv.ui.components.dialog

import ru.valvonex.client.R

import android.content.Context
import android.view.View
import android.widget.TextView

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.tv.di.dialogs.DaggerDialogsComponent
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.utils.ViewUtils

class ForeignCountryDialog : FullscreenDialog() {
    @Inject
    lateinit var mSupportInfoInteractor: SupportInfoInteractor
    private var mSupportSiteTxt: TextView? = null
    private var mSupportEmailTxt: TextView? = null

    private var mSupportInfoSubscription: Disposable? = null
    @Inject
    @JvmField
    var mRunner: VersionInfoProvider.Runner? = null

    /**
     * Injection runs during construction, so the injected fields are ready before bindContent
     * subscribes.
     */
    init {
        initDagger()
    }

    private fun initDagger() {
        DaggerDialogsComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
                .inject(this)
    }

    override fun bindContent(view: View) {
        mSupportEmailTxt = ViewUtils.findView<TextView>(view, R.id.dialog_fcountry_txt_mail)
        mSupportSiteTxt = ViewUtils.findView<TextView>(view, R.id.dialog_fcountry_txt_site)
        // This view is cleared on every bind, and nothing here sets it later.
        ViewUtils.findView<TextView>(view, R.id.dialog_fcountry_online)?.text = null

        // The views are looked up before subscribing because the observer writes into
        // mSupportEmailTxt and mSupportSiteTxt; if a lookup returned null, that view is skipped.
        mSupportInfoSubscription = RxUtils.subscribeWithObserver(mSupportInfoInteractor.doBusinessLogic(), SupportInfoObserver())
    }

    override fun getLayoutId(): Int = R.layout.dialog_content_foreign_country

    override fun getRootLayoutId(): Int = R.layout.dialog_fullscreen_fcountry

    override fun onDestroy() {
        super.onDestroy()
        // Disposed after the base teardown so no further results reach the text views.
        RxUtils.disposeSubscription(mSupportInfoSubscription)
    }

    /**
     * An inner class, so each result writes into this dialog's own text views.
     */
    private inner class SupportInfoObserver : DefaultObserver<SupportInfo>() {
        override fun onNext(supportInfo: SupportInfo) {
            supportInfo?.let {
                mSupportEmailTxt?.text = it.email
                mSupportSiteTxt?.text = it.site
            }
        }
    }

    class Builder(context: Context) : FullscreenDialog.Builder<ForeignCountryDialog>(context) {
        override fun createDialog(): ForeignCountryDialog = ForeignCountryDialog()
        override fun build(dialog: FullscreenDialog): FullscreenDialog {
            val dialog = dialog as ForeignCountryDialog
            super.build(dialog)
            return dialog
        }
    }
}
