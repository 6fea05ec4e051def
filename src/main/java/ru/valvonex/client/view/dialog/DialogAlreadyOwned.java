/*
 * Dialog telling the user that content is already owned, with a title chosen by the version info's
 * paywall flag. It cannot be cancelled, so it closes only through its two buttons or its link, and
 * each of them dismisses it first. One button then leads to the login page, and the link opens
 * another page through a static BaseMainActivity helper.
 */
package ru.valvonex.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;

import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.widget.LinkedText;
import ru.valvonex.client.view.widget.LinkedTextSupport;
import ru.valvonex.models.VersionInfo;

public final class DialogAlreadyOwned extends Dialog implements View.OnClickListener, LinkedText.OnLinkClickListener {
    private final DialogInterface.OnCancelListener mOnCancelListener;

    public DialogAlreadyOwned(Context context, VersionInfo appVersionContainer) {
    	// Delegates to the private constructor; the byte argument carries no data.
    	this(context, appVersionContainer, (byte) 0);
    }

    private DialogAlreadyOwned(Context context, VersionInfo appVersionContainer, byte unused) {
        super(context, 2131886656);
        setContentView(2131558532);
        findViewById(2131362056).setOnClickListener(this);
        findViewById(2131361857).setOnClickListener(this);
        ((LinkedTextSupport) findViewById(2131362383)).setOnLinkClickListener(this);
        this.mOnCancelListener = null;
        // With cancelling off, the back key and outside touches do not close the dialog.
        setCancelable(false);
        setOnCancelListener(this.mOnCancelListener);
        ((TextView) findViewById(R.id.title)).setText(appVersionContainer.paywall ? 2131820644 : 2131820643);
    }

    public final void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case 2131361857:
                Context c = getContext();
                // Outside a BaseMainActivity, the page is opened through the static helper with
                // do_back set in its bundle. Inside one, the login page is shown and set to return
                // to the previous fragment.
                if (!(c instanceof BaseMainActivity)) {
                    Bundle b = new Bundle();
                    b.putBoolean("do_back", true);
                    BaseMainActivity.showPage$3b6e724e(c, b);
                    return;
                }
                ((BaseMainActivity) c).showLoginPage$1255f8be(Constants.EnterPage.ReturnToFragment.PREVIOUS);
                return;
            case 2131362056:
                // The constructor sets this listener to null, so in this class this button only
                // dismisses.
                if (this.mOnCancelListener != null) {
                    this.mOnCancelListener.onCancel(this);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void onLinkClicked$13462e() {
        dismiss();
        BaseMainActivity.showPage$1a54e370(getContext());
    }
}
