/*
 * Shows an HTML agreement in a fullscreen dialog's WebView, using text the dialog already holds or
 * else fetching it from mTextUrl through an injected interactor. Dependencies are injected when
 * the instance is constructed. bindLayout captures the progress bar, and bindContent configures
 * the WebView and picks the source. Fetched text is turned into HTML, its links become underlined
 * text, and the progress bar is hidden once the page finishes loading; onDestroy disposes the
 * fetch subscription.
 */
package ru.valvonex.client.tv.ui.components.dialog

import ru.valvonex.client.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.rx3.asObservable

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor
import ru.valvonex.client.tv.di.dialogs.DaggerDialogsComponent
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.mapi.RxUtils
import ru.valvonex.utils.ViewUtils

class AgreementDialog : FullscreenDialog() {
    @Inject
    lateinit var mGetTextFromUrlInteractor: GetTextFromUrlInteractor
    private var mWebView: WebView? = null
    private var mProgressBar: ProgressBar? = null
    private var mGetTextFromUrlDisposable: Disposable? = null
    var mTextUrl: String? = null
    private var mText: String? = null

    /**
     * Injection runs in the initializer, so mGetTextFromUrlInteractor is set before any binding
     * callback can use it.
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
        mWebView = ViewUtils.findView<WebView>(view, R.id.dialog_agreement_web_view)
        mWebView?.isVerticalScrollBarEnabled = false
        mWebView?.setBackgroundColor(Color.TRANSPARENT)
        // Hides the spinner only after the WebView has rendered the page, not when the text
        // arrives.
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                ViewUtils.setViewVisible(mProgressBar, false)
            }
        }

        val text = mText
        val textUrl = mTextUrl
        // Text already held takes priority over the URL; when both are null, nothing is loaded and
        // the WebView stays empty.
        if (text != null) {
            mWebView?.loadDataWithBaseURL(null, text, "text/html", "utf-8", null)
        } else if (textUrl != null) {
            ViewUtils.setViewVisible(mProgressBar, true)
            mGetTextFromUrlDisposable = RxUtils.subscribeWithObserver(mGetTextFromUrlInteractor.doBusinessLogicAsFlow(textUrl).asObservable(),
                    object : DefaultObserver<String>() {
                        override fun onNext(s: String) {
                            // Text without the exact tag "<html>" is wrapped in a page that draws
                            // body text white on the transparent background, so "<html
                            // lang=\"ru\">..." is wrapped as well.
                            mText = if (s.contains("<html>")) s
                            else "<html><head><style type=\"text/css\">body { color: white; }</style></head><body>$s</body></html>"

                            // Anchors become underline tags, so "<a href=\"x\">Terms</A>" turns
                            // into "<u>Terms</u>" and nothing in the page stays clickable.
                            mText = mText?.replace("<[aA].*?>".toRegex(), "<u>")?.replace("</[aA]>".toRegex(), "</u>")
                            mText?.let { mWebView?.loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
                        }
                    })
        }
    }

    override fun bindLayout(layout: View, context: Context, inflater: LayoutInflater) {
        // The progress bar is looked up before delegating to the base, so the field is already
        // assigned when the base binding runs.
        mProgressBar = layout.findViewById<ProgressBar>(R.id.progress_bar)
        super.bindLayout(layout, context, inflater)
    }

    override fun getLayoutId(): Int = R.layout.dialog_content_agreement

    override fun getRootLayoutId(): Int = R.layout.dialog_fullscreen

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending fetch from later loading text into this dialog's WebView.
        RxUtils.disposeSubscription(mGetTextFromUrlDisposable)
    }

    class Builder(context: Context) : FullscreenDialog.Builder<AgreementDialog>(context) {
        var mTextUrl: String? = null

        override fun createDialog(): AgreementDialog {
            return AgreementDialog()
        }

        override fun build(): FullscreenDialog {
            val dialog = super.build() as AgreementDialog
            dialog.mTextUrl = mTextUrl
            // Clearing mText makes bindContent take the URL path.
            dialog.mText = null
            return dialog
        }
    }

}
