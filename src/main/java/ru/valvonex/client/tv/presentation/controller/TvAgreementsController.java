/*
 * Shows one legal document in a dialog. The constructor turns a setting key into a link string
 * resource, choosing it by the paywall flag. onViewShow shows a progress view and posts that link
 * on the event bus with code 1190. Replies arrive in handleMessage: code 1191 carries the text,
 * and code 1192 hides the progress and reports ACTION_NOT_AVAILABLE when the network is down.
 * bindLayout must run before the dialog is shown, since every view access goes through the holder
 * it creates.
 */
package ru.valvonex.client.tv.presentation.controller;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

public final class TvAgreementsController extends BaseDialogController {

    /**
     * Only the key set is read here, to recognise which document a setting key refers to.
     */
    private final static Map<String, Integer> TITLE_TEXT_RES_IDS = new HashMap<String, Integer>() {{
        put("agreement", R.string.agreement_title);
        put("policy", R.string.policy_title);
        put("oferta", R.string.oferta_title);
        put("certificate", R.string.certificate_rules_text);
    }};

    private ViewHolder mViewHolder;
    private final ConnectionController mConnectionController;
    private String mUrl = null;

    public TvAgreementsController(String settingKeyUrl, Resources res, VersionInfo versionInfo, ConnectionController connectionController) {
        super(true, true, null, null);
        mConnectionController = connectionController;
        Assert.assertNotNull(settingKeyUrl);
        // An exact key is used directly. Otherwise the first known key found inside the setting
        // key wins, so "policy_url" resolves to "policy". HashMap iteration order is unspecified,
        // so a key holding two known fragments has no fixed winner.
        if (!TITLE_TEXT_RES_IDS.containsKey(settingKeyUrl)) {
            //ключ может содержать один из известных ключей как фрагмент
            String keyInCollection = null;
            for (String key : TITLE_TEXT_RES_IDS.keySet()) {
                if (StringUtils.contains(settingKeyUrl, key)) {
                    keyInCollection = key;
                    break;
                }
            }
            if (keyInCollection != null) {
                mUrl = res.getString(getUrl(keyInCollection, versionInfo.paywall));
            }
        } else {
            mUrl = res.getString(getUrl(settingKeyUrl, versionInfo.paywall));
        }
        // mUrl is still null when no known key matched, and this assertion rejects that case.
        Assert.assertNotNull(mUrl);
    }

    @Override
    public final void bindLayout(View root, Context context) {
        mViewHolder = new ViewHolder(root);
    }

    /**
     * The views hold nothing to release.
     */
    @Override
    public final void unbindLayout() {
    }

    @Override
    public final void onViewShow() {
        super.onViewShow();
        // The request is sent only while the dialog is showing, so a show call on a hidden dialog
        // leaves the progress view untouched.
        if (mIsShowing.get()) {
            mViewHolder.ProgressBar.setVisibility(View.VISIBLE);
            EventBus.getInst().sendModelMessage(1190, mUrl);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1191: {
                // The payload is taken through toString, so msg.obj must be non-null for this
                // code.
                onTextLoaded(msg.obj.toString());
            }
            break;
            case 1192: {
                if (mIsShowing.get()) {
                    // The network check runs only while showing, and the progress view is hidden
                    // either way.
                    if (!mConnectionController.checkIsNetworkConnected()) {
                        mConnectionController.mAppStatesGraph.notifyEvent(AppStatesGraph.Type.ACTION_NOT_AVAILABLE);
                    }
                    mViewHolder.ProgressBar.setVisibility(View.GONE);
                }
            }
            break;
        }
        // Every code, including the two handled above, also reaches the base handler, whose result
        // is returned.
        return super.handleMessage(msg);
    }

    private void onTextLoaded(String text) {
        // Text that arrives after the dialog is hidden is dropped. Empty text is also dropped, and
        // in that case the progress view stays visible.
        if (!mIsShowing.get() || TextUtils.isEmpty(text)) {
            return;
        }
        mViewHolder.ProgressBar.setVisibility(View.GONE);
        // The choice rests on the link text: a link containing "html" is parsed as markup, and any
        // other link is shown as plain text.
        final Spanned answer = mUrl.contains("html") ? Html.fromHtml(text) : new SpannedString(text);
        mViewHolder.AnswerView.setText(answer);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tv_fragment_agreements;
    }

    /**
     * With the paywall flag set, agreement, policy and oferta map to their international links.
     * "certificate" has a single link regardless of the flag, and any other key yields 0.
     */
    private static int getUrl(String keyUrl, boolean isPayWall) {
        switch (keyUrl) {
            case "agreement":
                return (isPayWall) ? R.string.link_agreement_international : R.string.link_agreement;
            case "policy":
                return (isPayWall) ? R.string.link_policy_international : R.string.link_policy;
            case "oferta":
                return (isPayWall) ? R.string.link_offer_international : R.string.link_offer;
            case "certificate":
                return R.string.link_agreement_cert;
            default:
                return 0;
        }
    }

    /**
     * Holds the progress view and the answer text view found once per bindLayout.
     */
    static final class ViewHolder {
        public final View ProgressBar;
        public final UiKitTextView AnswerView;

        public ViewHolder(View root) {
            this.ProgressBar = ViewUtils.findView(root, R.id.agreement_loader_progress);
            this.AnswerView = ViewUtils.findView(root, R.id.text_view);
        }
    }
}
