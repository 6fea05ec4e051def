/*
 * Shows a block of text as HTML in a WebView inside a fullscreen dialog. The text is either given
 * directly or fetched from a URL. The Builder copies the URL, the text and the dismiss listener
 * onto a new dialog and shows it. When the text is fetched, the use case returns it, plain text is
 * wrapped in an HTML page, links become underlined text, and the page-finished callback hides the
 * progress bar. unbindLayout disposes the use case.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.dialogs.DaggerDialogsComponent;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.certificate.GetTextFromUrlUseCase;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.utils.ViewUtils;

/**
 * Диалог для отрисовки указанного текста в WebView
 */
public final class AgreementDialog extends FullscreenDialog {
    /**
     * Text to render. When set, it wins over mTextUrl. Once fetched text arrives, it is
     * overwritten with the processed page.
     */
    String mText;
    protected GetTextFromUrlUseCase mGetTextFromUrlUseCase;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private String mTextUrl;

    /**
     * Injection fills mGetTextFromUrlUseCase here, before bindContent and unbindLayout use it.
     */
    public AgreementDialog() {
        DaggerDialogsComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_item_dialog_agreement;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.uikit_item_dialog_agreement_content;
    }

    @Override
    public void bindLayout(View root, Context context, LayoutInflater inflater) {
        // Looked up before calling super.bindLayout, so the field is already set for any content
        // binding that call leads to.
        mProgressBar = (ProgressBar)root.findViewById(R.id.progress);
        super.bindLayout(root, context, inflater);
    }

    @Override
    protected void bindContent(View root) {
        mWebView = ViewUtils.findView(root, R.id.webView);
        // 0x000000 has zero alpha, so the WebView background is fully transparent.
        mWebView.setBackgroundColor(0x000000); //transparent
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the progress bar whenever a loaded page finishes, so it clears after the
                // fetched text is shown.
                ViewUtils.setViewVisible(mProgressBar, false);
            }
        });

        // Direct text takes priority, and when both are set the URL is never fetched. When neither
        // is set, nothing is loaded and the WebView stays empty.
        if(mText != null) {
            showText(mText);
        } else if(mTextUrl != null) {
            final String url = mTextUrl;
            ViewUtils.setViewVisible(mProgressBar, true);
            mGetTextFromUrlUseCase.execute(new DefaultObserver<String>() {
                @Override
                public void onNext(String text) {
                    // The check is case-sensitive. Text that already contains "<html>" is used as
                    // is. Anything else is wrapped in a page with white body text, so "Hello"
                    // becomes <html><head>…</head><body>Hello</body></html>.
                    if(text.contains("<html>")) {
                        mText = text;
                    } else {
                        mText = "<html><head><style type=\"text/css\">body{color: #fff;}</style></head><body>"
                                + text
                                + "</body></html>";
                    }
                    // Each opening anchor tag, with any attributes, becomes <u>, and each closing
                    // tag becomes </u>. Links therefore show as underlined text with nothing to
                    // follow. For example, <a href="x">terms</a> becomes <u>terms</u>. The lazy
                    // .*? stops at the first >.
                    mText = mText
                            .replaceAll("<[aA].*?>", "<u>")
                            .replaceAll("</[aA]>", "</u>");
                    showText(mText);
                }
            }, url);
        }
    }

    void showText(String text) {
        // There is no base URL and no history URL, and the string is read as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    /**
     * Показать диалог
     *
     * @param fm FragmentManager
     * @return диалог
     */
    @Override
    public AgreementDialog show(FragmentManager fm) {
        // Casts the result of the base show helper back to this type, so callers get an
        // AgreementDialog.
        return (AgreementDialog) showDialogFragment(fm);
    }

    // Called from onDestroy.
    @Override
    public void unbindLayout() {
        super.unbindLayout();
        // Disposes the use case after the base class unbinds, ending the text request started in
        // bindContent.
        mGetTextFromUrlUseCase.dispose();
    }

    /**
     * Builder для диалога
     */
    public static final class Builder  {
        /**
         * URL to fetch the text from. It is used only when no text is set.
         */
        public String mTextUrl;

        private String mText;
        public final Context mContext;
        private BaseDialogController.OnDismissListener mDismissListener;

        public Builder(Context context) {
            mContext = context;
        }


        /**
         * Creates a new dialog on each call and copies the URL, text and dismiss listener onto it
         * before showing it.
         */
        public AgreementDialog show(FragmentManager fm) {
            AgreementDialog dlg = new AgreementDialog();
            dlg.mTextUrl = mTextUrl;
            dlg.mText = mText;
            dlg.mOnDismissListener = mDismissListener;
            return dlg.show(fm);
        }
    }
}
