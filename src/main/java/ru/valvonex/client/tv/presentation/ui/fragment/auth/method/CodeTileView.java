/*
 * Auth tile built from uikit_item_auth_code whose setCode switches between showing a code and a
 * progress spinner.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.method;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.ViewUtils;

public class CodeTileView extends CustomTileView {

    private final TextView mCodeTxt;
    private final ProgressBar mProgressBar;

    public CodeTileView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.uikit_item_auth_code);
        // The lookups must follow super, because the superclass constructor inflates the layout
        // that holds these children.
        mCodeTxt = findViewById(R.id.codeTxt);
        mProgressBar = findViewById(R.id.progress);
    }

    public void setCode(String code) {
        // Null means loading. The old text is not cleared, only hidden, so the previous code stays
        // in the TextView until a new one is set.
        if (code == null) {
            ViewUtils.setViewVisible(mCodeTxt, false);
            ViewUtils.setViewVisible(mProgressBar, true);
        } else {
            mCodeTxt.setText(code);
            ViewUtils.setViewVisible(mProgressBar, false);
            ViewUtils.setViewVisible(mCodeTxt, true);
        }
    }
}
