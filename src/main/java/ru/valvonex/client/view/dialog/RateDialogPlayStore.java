/*
 * Follow-up for a top rating that shows fixed title and subtitle texts. Its positive button closes
 * the dialog and opens this app's store page. It first tries the market: scheme, and if no
 * activity handles that, it opens the store's web page with the same package id.
 */
package ru.valvonex.client.view.dialog;


import ru.valvonex.client.R;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.utils.Assert;

public final class RateDialogPlayStore extends AbstractRateDialog {
    public final View getContentView() {
        // Final so the click listener, which runs after this method has returned, can use it.
        final Context context = getActivity();
        View view = View.inflate(context, R.layout.rate_dialog_store_content, null);
        ((TextView) view.findViewById(2131362646)).setText(R.string.string_7f1104cd);
        ((TextView) view.findViewById(2131362645)).setText(R.string.string_7f110572);
        setPositiveButtonListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RateDialogPlayStore.this.dismiss();
                Assert.assertNotNull("context = null : 4028818A55E905C80155E905C8AD0000", context);
                // Falls back to this app's own package name.
                String pkgName = null;
                if (TextUtils.isEmpty(null)) {
                    pkgName = context.getPackageName();
                }
                try {
                    // ActivityNotFoundException here means no installed app handles market: links,
                    // so the web address is tried instead.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkgName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName)));
                }
            }
        });
        return view;
    }
}
