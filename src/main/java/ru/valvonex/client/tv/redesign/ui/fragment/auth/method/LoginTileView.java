/*
 * A tile built from the login layout whose label text can be replaced.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.method;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.ViewUtils;

public class LoginTileView extends CustomTileView {

    public LoginTileView(final Context context, final AttributeSet attrs) {
        super(context, attrs, R.layout.uikit_item_auth_login);
    }

    public void setLoginText(final CharSequence text) {
        // The label is looked up on each call rather than held in a field, unlike the views in
        // CodeTileView.
        final TextView textView = ViewUtils.findView(this, R.id.loginText);
        textView.setText(text);
    }
}
