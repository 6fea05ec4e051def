/*
 * Base for the rating dialogs. onCreateDialog inflates a shared frame, wires two of its views to
 * dismiss the dialog, and inserts the subclass view from getContentView into a container.
 * Subclasses call the protected helpers from inside getContentView. That call runs after mRootView
 * and mBottomLayout are assigned, so the helpers find their views there.
 */
package ru.valvonex.client.view.dialog;


import ru.valvonex.client.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.FrameLayout;

abstract class AbstractRateDialog extends DialogFragment {
    protected View mBottomLayout;
    protected View mRootView;

    /**
     * Shared dismiss handler; one instance serves both the overlay and the other close view.
     */
    private final class DismissListener implements View.OnClickListener {
        private DismissListener() {
        }

        public final void onClick(View v) {
            AbstractRateDialog.this.dismiss();
        }
    }

    protected AbstractRateDialog() {
    }

    public abstract View getContentView();

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context, R.style.style_7f120240);
        // Must be assigned before getContentView runs, since the subclass helpers look up views
        // through mRootView and do nothing while it is null.
        this.mRootView = View.inflate(context, R.layout.rate_dialog, null);
        this.mBottomLayout = this.mRootView.findViewById(2131361906);
        View.OnClickListener dismissListener = new DismissListener();
        this.mRootView.findViewById(R.id.adv_overlay).setOnClickListener(dismissListener);
        this.mRootView.findViewById(2131361916).setOnClickListener(dismissListener);
        dialog.setContentView(this.mRootView);
        ((FrameLayout) this.mRootView.findViewById(2131362086)).addView(getContentView());
        return dialog;
    }

    // Hides the bottom layout (visibility GONE).
    protected final void setBottomLayoutVisible$1385ff() {
        if (this.mBottomLayout != null) {
            this.mBottomLayout.setVisibility(8);
        }
    }

    /**
     * Has no effect if called before onCreateDialog has inflated the root view.
     */
    protected final void setPositiveButtonListener(View.OnClickListener listener) {
        if (this.mRootView != null) {
            this.mRootView.findViewById(2131361917).setOnClickListener(listener);
        }
    }
}
