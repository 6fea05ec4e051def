/*
 * Draws the round user avatar. A provider login or an empty login gets a fixed picture on one
 * colour; any other login gets its first character in upper case on another colour.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.common;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.ViewUtils;

public class BindContactPageViewUtils {
    
    public static void initUserIcon(View content, String login, boolean isProviderLogin) {
        final View view = ViewUtils.findView(content, R.id.user_icon);
        // The user icon's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        final GradientDrawable circle = (GradientDrawable) view.getBackground();
        final TextView icon_text = ViewUtils.findView(content, R.id.user_icon_text);
        final View icon_pict = ViewUtils.findView(content, R.id.user_icon_pict);
        if (isProviderLogin || TextUtils.isEmpty(login)) {
            int york = content.getResources().getColor(ru.valvonex.uikit.R.color.york);
            circle.setColor(york);
            icon_text.setVisibility(View.GONE);
            icon_pict.setVisibility(View.VISIBLE);
        } else {
            int alexandria = content.getResources().getColor(ru.valvonex.uikit.R.color.alexandria);
            circle.setColor(alexandria);
            // Example: a login of "user42" shows "U".
            icon_text.setText(String.valueOf(login.charAt(0)).toUpperCase());
            icon_text.setVisibility(View.VISIBLE);
            icon_pict.setVisibility(View.GONE);
        }
    }
    
}
