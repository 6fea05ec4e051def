/*
 * Holds a fixed title and text. getText converts the text from BB code to HTML on each call and
 * returns it parsed for display.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import ru.valvonex.client.material.presenter.TextPresenter;
import ru.valvonex.utils.BBCodeUtils;

public final class TextPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements TextPresenter {
    private final String mTitle;
    private final String mText;

    public TextPresenterImpl(final String title, final String text) {
        mTitle = title;
        mText = text;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public Spanned getText() {
        final String converted = BBCodeUtils.bbCodeToHtml(mText);
        // Turns newlines into HTML line breaks. An empty or null conversion becomes "" before
        // parsing.
        final String html = TextUtils.isEmpty(converted) ? "" : converted.replaceAll("\n", "<br />");
        // On API 24 and above, the flagged fromHtml overload is used with the legacy mode, and the
        // one-argument form is used otherwise.
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }
}
