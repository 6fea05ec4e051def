/*
 * Shows one legal document in a dialog. The constructor maps a document key, or any string
 * containing one, to a region-specific URL string resource and a toolbar title. Once the dialog is
 * showing, startLoaderTask posts message 1190 with the URL to the event bus. handleMessage renders
 * a 1191 reply as HTML or plain text, or, on 1192, swaps the progress bar for a reload button that
 * repeats the request. Every view update checks mIsShowing, so replies arriving after dismissal
 * are dropped.
 */
package ru.valvonex.client.view;

import ru.valvonex.client.R;
import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public final class AgreementsController extends BaseDialogController {

    /**
     * Document keys mapped to toolbar title strings. Any key added here also needs a case in
     * getUrl, because getUrl returns 0 for keys it does not know.
     */
    private static final Map<String, Integer> TITLE_TEXT_RES_IDS = new HashMap<String, Integer>() {{
        //Правила использования
        put("agreement", R.string.usage_agreement);
        //Правила хранения и обработки личной информации
        put("policy", R.string.confidance_agreement);
        //Публичная оферта (условия покупки и тарифы)
        put("oferta", R.string.user_document_purchase_terms_and_tariffs);
        //Лицензионное соглашение
        put("certificate", R.string.the_end_user_license_agreement);
    }};

    private int mTitleResId;
    private ViewHolder mViewHolder;
    /**
     * Stays null unless the url matched a key, which the closing assertion in the constructor
     * checks.
     */
    private String mUrl = null;

    public AgreementsController(String url, Resources res, VersionInfo versionInfo) {
        super(true, true, null);

        Assert.assertNotNull(url);

        // An exact key is used directly. Otherwise the first key found as a substring wins, e.g.
        // "docs/policy.html" selects "policy". HashMap iteration order is unspecified, so for a
        // url containing two keys the winner is not fixed.
        if (!TITLE_TEXT_RES_IDS.containsKey(url)) {
            String founded = null;
            for (String item : TITLE_TEXT_RES_IDS.keySet()) {
                final boolean isInside = url != null && item != null && url.toString().indexOf(item.toString(), 0) >= 0;
                if (isInside) {
                    founded = item;
                    break;
                }
            }
            if (founded != null) {
                mUrl = res.getString(getUrl(founded, versionInfo.paywall));
                mTitleResId = TITLE_TEXT_RES_IDS.get(founded);
            }
        } else {
            mUrl = res.getString(getUrl(url, versionInfo.paywall));
            mTitleResId = TITLE_TEXT_RES_IDS.get(url);
        }

        Assert.assertNotNull(mUrl);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_agreements;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void bindLayout(View layout, Context context, LayoutInflater inflater) {
        final Resources resources = context.getResources();
        final Toolbar toolbar = (Toolbar) layout.findViewById(R.id.toolbar_view);
        if (toolbar != null) {
            toolbar.setTitle(ViewUtils.trimToolbarTitle(0, resources.getString(mTitleResId), resources.getInteger(R.integer.agreement_title_max_length)));
            toolbar.setNavigationIcon(R.drawable.button_back);
            ViewUtils.applyToolbarStyle(toolbar, ResourcesCompat.getFont(context, R.font.default_font_family));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // startLoaderTask and handleMessage read this holder, so they depend on bindLayout having
        // run first.
        mViewHolder = new ViewHolder(layout);
        ViewUtils.colorProgressBarOldApi((ProgressBar)mViewHolder.ProgressBar, resources);
        mViewHolder.ReloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoaderTask();
            }
        });
    }

    @Override
    public final void onViewShow() {
        super.onViewShow();
        // super.onViewShow sets mIsShowing and subscribes to the bus first. In the opposite order
        // the guard in startLoaderTask would skip the request, and no reply could be received.
        startLoaderTask();
    }

    final void startLoaderTask() {
        if (mIsShowing.get()) {
            mViewHolder.ProgressBar.setVisibility(View.VISIBLE);
            mViewHolder.ReloadButton.setVisibility(View.GONE);
            // Request the document text from the model layer
            EventBus.getInst().sendModelMessage(1190, mUrl);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Document text arrived. An empty reply is ignored, which leaves the progress bar
            // visible.
            case 1191:
                final String string = msg.obj.toString();
                if (mIsShowing.get() && !TextUtils.isEmpty(string)) {
                    mViewHolder.ProgressBar.setVisibility(View.GONE);
                    // Text is parsed as HTML markup only when the URL contains "html"; any other
                    // text is shown as is.
                    final Spanned text = (mUrl.contains("html")) ? Html.fromHtml(string) : new SpannedString(string);
                    mViewHolder.AnswerView.setText(text);
                }
                break;
            // Loading failed, so the reload button replaces the progress bar.
            case 1192:
                if (mIsShowing.get()) {
                    mViewHolder.ProgressBar.setVisibility(View.GONE);
                    mViewHolder.ReloadButton.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Every message is passed on so the base class still reacts to its own codes, such as
        // 1307, which closes the dialog.
        return super.handleMessage(msg);
    }

    /**
     * Maps a document key to a URL string resource id. isIntelRegion selects the international
     * variant, except for certificate, which has one URL. Unknown keys give 0.
     */
    private static int getUrl(String url, boolean isIntelRegion) {
        int result = 0;
        switch (url) {
            case "agreement":
                result = isIntelRegion ? R.string.user_agreement_int_url : R.string.user_agreement_url;
                break;
            case "oferta":
                result = isIntelRegion ? R.string.user_document_oferta_int_url : R.string.user_document_oferta_url;
                break;
            case "certificate":
                result = R.string.user_document_certificate_url;
                break;
            case "policy":
                result = isIntelRegion ? R.string.user_document_confidence_int_url : R.string.user_document_confidence_url;
                break;
        }
        return result;
    }

    /**
     * Caches the dialog's content views. ProgressBar is typed as a plain View and is cast where a
     * ProgressBar is required.
     */
    private final static class ViewHolder {

        public final CustomFontTextView AnswerView;
        public final Button ReloadButton;
        public final View ProgressBar;

        public ViewHolder(View layout) {
            ProgressBar = layout.findViewById( R.id.progress_bar);
            ReloadButton = (Button)layout.findViewById(R.id.reload_button);
            AnswerView = (CustomFontTextView) layout.findViewById( R.id.loader_text_view);
        }
    }
}
