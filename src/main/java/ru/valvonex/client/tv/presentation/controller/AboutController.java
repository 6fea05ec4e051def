/*
 * Fills an about dialog with the app's version name and code and with HTML text read from the
 * about.htm asset. getLayoutId names the layout, and bindLayout looks up its two text views and
 * sets their text.
 */
package ru.valvonex.client.tv.presentation.controller;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import ru.valvonex.client.appivi.R;
import ru.valvonex.logging.L;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BuildConfigUtils;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.ViewUtils;

public final class AboutController extends BaseDialogController {
    private final Context mContext;

    public AboutController(Context context) {
        super(true, true, null, null);
        mContext = context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tv_about_layout;
    }

    @Override
    public final void bindLayout(View root, Context context) {
        final TextView appVersionView = ViewUtils.findView(root, R.id.about_app_version);
        Assert.assertNotNull(appVersionView);
        // Uses the context stored at construction rather than the one passed to bindLayout.
        appVersionView.setText(BuildConfigUtils.getVersionNameAndCode(mContext));

        final TextView aboutTextView = ViewUtils.findView(root, R.id.about_text);
        Assert.assertNotNull(aboutTextView);
        try {
            // The asset is decoded as windows-1251 and then parsed as HTML. On an IOException the
            // error is only logged, and the text view keeps whatever text the layout gave it.
            aboutTextView.setText(Html.fromHtml(IoUtils.readStreamAndClose(mContext.getAssets().open("about.htm"), "windows-1251")));
        } catch (IOException e) {
            L.e(e);
        }
    }

    /**
     * The views hold nothing to release.
     */
    @Override
    public final void unbindLayout() {
    }
}
