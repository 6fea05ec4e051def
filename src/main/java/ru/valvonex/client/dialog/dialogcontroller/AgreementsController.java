/*
 * Resolves a document key into a URL and a title from resources, then shows a dialog that asks for
 * that text over the EventBus and renders the result. The constructor matches the key, exactly or
 * as a substring, against the title map, and getUrl picks a URL resource, with the paywall flag
 * choosing between paired variants. Each time the view is shown, startLoaderTask turns on the
 * spinner and posts a request. handleMessage then either fills the text view or, on failure, shows
 * the reload button, which calls startLoaderTask again. Every step runs only while the base class
 * has mIsShowing set.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.R;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ReflectUtils;

/**
 * Диалог для загрузки html с текстом соглашения (или конфиденциальности,
 * или оферты или сертификата) и отображения его пользователю
 */
public class AgreementsController extends BaseDialogController {
    /**
     * Its keys are the only accepted document kinds. They also serve as the substrings searched
     * for in the constructor and as the switch cases in getUrl, so a new kind needs an entry here,
     * a case there and a title string.
     */
    private static final Map<String, Integer> TITLE_TEXT_RES_IDS = new HashMap<String, Integer>() {{
        put("agreement", R.string.prefix_title_agreement);
        put("policy", R.string.prefix_title_policy);
        put("oferta", R.string.prefix_title_oferta);
        put("certificate", R.string.prefix_title_certificate);
    }};

    /**
     * Stays 0 when the constructor matches no key; bindLayout passes it straight to getString.
     */
    private int mTitleResId;
    private ViewHolder mViewHolder;
    /**
     * Holds the resolved URL string, not the raw key; handleMessage also uses it to choose HTML or
     * plain-text rendering.
     */
    private String mUrl;
    private ConnectionController mConnectionController;

    /**
     * @param url часть пути. Из полного пути до файла
     *            необходимо передать только agreement от слюда я буду выавать правильный путь до файла.
     */
    public AgreementsController(final String url, final Resources resources, final VersionInfo versionInfo, final ConnectionController connectionController) {
        // No dismiss listener is passed to the base class.
        super(null);
        // Starting from null lets the final assert detect that no key matched.
        mUrl = null;
        mConnectionController = connectionController;
        Assert.assertNotNull(url);
        if (!TITLE_TEXT_RES_IDS.containsKey(url)) {
            // такого заголовка нет в предопределенном списке, но он, возможно, является частью более длинной строки
            String prefix = null;
            // If the string holds more than one key, the one taken depends on HashMap iteration
            // order; for example "policy_agreement" could resolve to either kind.
            for (final String prefixTemp : TITLE_TEXT_RES_IDS.keySet()) {
                if (url != null && prefixTemp != null && url.contains(prefixTemp)) {
                    prefix = prefixTemp;
                    break;
                }
            }
            if (prefix != null) {
                // The prefix comes from the map's key set, so getUrl always hits one of its cases
                // here.
                mUrl = resources.getString(getUrl(prefix, versionInfo.paywall));
                mTitleResId = TITLE_TEXT_RES_IDS.get(prefix);
            }
        } else {
            mUrl = resources.getString(getUrl(url, versionInfo.paywall));
            mTitleResId = TITLE_TEXT_RES_IDS.get(url);
        }
        Assert.assertNotNull(mUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agreement_dialog;
    }

    @Override
    protected final void bindLayout(final View root, final Context context) {
        final Resources resources = context.getResources();
        final Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        if (toolbar != null) {
            String title = resources.getString(mTitleResId);
            // FIXME: поменять на значение для диалоговых окон
            final int ttpMaxLength = resources.getInteger(R.integer.max_tooltip_text_len);
            // The title is cut only when it is non-empty, at least 5 chars long and longer
            // than maxLength. With maxLength 20, a 25-char title becomes its first 20 chars plus
            // "…", while an exactly 20-char title is kept. A 4-char title is never cut. If maxLength is 0 or less, any
            // title of 5+ chars becomes just "…".
            final int maxLength = 0 + ttpMaxLength;
            final int titleLength = title.length();
            final boolean isTooLong =
                    !TextUtils.isEmpty(title)
                    && titleLength >= 5
                    && titleLength > maxLength;
            if (isTooLong) {
                if (maxLength > 0) {
                    title = title.substring(0, maxLength) + "…";
                } else {
                    title = "…";
                }
            }
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(R.drawable.v43_header_back_selector);
            final Typeface typeface = ResourcesCompat.getFont(context, R.font.medium);
            // The title font is set on the toolbar's internal title view, read by field name; a
            // null result leaves the default font.
            final TextView titleView = ReflectUtils.readField(toolbar, "mTitleTextView");
            if (titleView != null) {
                titleView.setTypeface(typeface);
            }
            // Back navigation closes the dialog through the base class dismiss.
            toolbar.setNavigationOnClickListener((v) -> dismiss());
        }
        // Rebuilt on each bindLayout, so it always points at the views of the latest inflated
        // layout.
        mViewHolder = new ViewHolder(root);
        // Установка "задумчивого" значка для ProgressBar-а
        final ProgressBar bar = (ProgressBar) mViewHolder.ProgressBar;
        // The indeterminate drawable is tinted only below Lollipop; on later versions it is left
        // untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final Drawable dr = bar.getIndeterminateDrawable();
            if (dr != null) {
                // mutate gives this bar its own drawable state, so the teal multiply filter does
                // not spread to other bars sharing the same drawable.
                final Drawable drCompat = dr.mutate();
                drCompat.setColorFilter(resources.getColor(R.color.teal), PorterDuff.Mode.MULTIPLY);
                bar.setIndeterminateDrawable(drCompat);
                bar.setIndeterminate(true);
            }
        }
        // Установка слушателя нажатий на кнопку "Обновить".
        mViewHolder.ReloadButton.setOnClickListener((view -> startLoaderTask()));
    }

    @Override
    public final void onViewShow() {
        // super runs first so that mIsShowing is already true when startLoaderTask checks it; in
        // the reverse order the first load would be skipped.
        super.onViewShow();
        startLoaderTask();
    }

    /**
     * Called on show and from the reload button, and does nothing while the dialog is not showing.
     * The spinner stays on and the reload button stays hidden until handleMessage reacts.
     */
    final void startLoaderTask() {
        if (mIsShowing.get()) {
            mViewHolder.ProgressBar.setVisibility(View.VISIBLE);
            mViewHolder.ReloadButton.setVisibility(View.GONE);

            // запрос на загрузку текста по mUrl
            EventBus.getInst().sendModelMessage(1190, mUrl);
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            // текст загружен
            case 1191:
                final String textAgreement = msg.obj.toString();
                // Empty text leaves the spinner running and the previous text in place.
                if (mIsShowing.get() && !TextUtils.isEmpty(textAgreement)) {
                    mViewHolder.ProgressBar.setVisibility(View.GONE);
                    final Spanned spanned;
                    // A URL containing "html" anywhere, such as a path ending in ".html", is
                    // parsed as HTML markup; anything else is shown verbatim.
                    if (mUrl.contains("html")) {
                        spanned = Html.fromHtml(textAgreement);
                    } else {
                        spanned = new SpannedString(textAgreement);
                    }
                    mViewHolder.AnswerView.setText(spanned);
                }
                break;

            // ошибка загрузки текста
            case 1192:
                if (mIsShowing.get()) {
                    // The app states graph gets the not-available event only when
                    // checkIsNetworkConnected returns false; in either case the reload button
                    // appears.
                    if (!mConnectionController.checkIsNetworkConnected()) {
                        mConnectionController.mAppStatesGraph.notifyEvent(AppStatesGraph.Type.ACTION_NOT_AVAILABLE);
                    }
                    mViewHolder.ProgressBar.setVisibility(View.GONE);
                    mViewHolder.ReloadButton.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Falls through to the base class so its shared cases, such as closing on 1307, still
        // apply to this dialog.
        return super.handleMessage(msg);
    }

    /**
     * формирует полный url для получения данных
     */
    private static int getUrl(final String urlParam, final boolean paywall) {
        final int result;
        switch (urlParam) {
            case "agreement":
                result = paywall
                        ? R.string.pw_agreement_url
                        : R.string.agreement_url;
                break;
            case "certificate":
                result = R.string.certificate_url;
                break;
            case "oferta":
                result = paywall
                        ? R.string.pw_oferta_url
                        : R.string.oferta_url;
                break;
            case "policy":
                result = paywall
                        ? R.string.pw_policy_url
                        : R.string.policy_url;
                break;
            default:
                result = 0;
        }
        return result;
    }

    /**
     * Caches the three views found once per bindLayout; the progress bar is held as a plain View
     * and cast where its drawable is needed.
     */
    private static final class ViewHolder {
        public final View ProgressBar;
        public final Button ReloadButton;
        public final CustomFontTextView AnswerView;

        public ViewHolder(final View root) {
            this.ProgressBar = root.findViewById(R.id.agreement_progressbar);
            this.ReloadButton = root.findViewById(R.id.agreement_reload_button);
            this.AnswerView = root.findViewById(R.id.agreement_text_view);
        }
    }
}
