/*
 * A tile that shows a login code or, while none is available, a progress bar in its place.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.method;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.ViewUtils;

public class CodeTileView extends CustomTileView {

    private final TextView mCodeTxt;
    private final ProgressBar mProgressBar;

    public CodeTileView(final Context context, final AttributeSet attrs) {
        // super inflates the code layout first, so both child lookups below find their views.
        super(context, attrs, R.layout.uikit_item_auth_code);
        mCodeTxt = findViewById(R.id.codeTxt);
        mProgressBar = findViewById(R.id.progress);
    }

    public void setCode(final String code) {
        // No code yet: show the progress instead of the text
        if (code == null) {
            ViewUtils.setViewVisible(mCodeTxt, false);
            ViewUtils.setViewVisible(mProgressBar, true);
        } else {
            // The text is set before the swap, so it is current when it becomes visible.
            mCodeTxt.setText(code);
            ViewUtils.setViewVisible(mProgressBar, false);
            ViewUtils.setViewVisible(mCodeTxt, true);
        }

    }
}
