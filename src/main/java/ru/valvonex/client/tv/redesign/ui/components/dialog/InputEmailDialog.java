/*
 * Full-screen dialog that asks for an email address and passes it to a callback when the left
 * button is pressed. bindLayout installs its own left-button listener before the base wiring and
 * then sets up the input field from the stored label, placeholder, caption and text. A text
 * watcher revalidates on every change, enabling the left button and making it focusable only for a
 * non-empty text that matches the email pattern. The IME Done action clicks the left button while
 * it is enabled. Its separate Builder sets dialog fields directly and never sets a right button,
 * so that button stays hidden.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import androidx.core.util.PatternsCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import ru.valvonex.client.appivi.R;
import ru.valvonex.tools.view.OnCancelListener;
import ru.valvonex.uikit.UiKitSubtleInput;

public final class InputEmailDialog extends FullscreenDialog {

    private String mLabel;
    private String mPlaceholder;
    private String mCaption;
    private String mText;
    /**
     * Receives the entered email on a left-button click; may be null, in which case the click only
     * dismisses.
     */
    OnButtonClickListener mBtnListener;

    UiKitSubtleInput mInput;

    @Override
    protected int getContentLayoutId() {
        return R.layout.uikit_item_dialog_content_email;
    }

    @Override
    public void bindLayout(View root, Context context, LayoutInflater inflater) {
        // Set before super.bindLayout, which wires mLeftBtnListener into the left button; any
        // value from elsewhere is replaced. The lambda reads mInput only when clicked, after it
        // has been assigned below.
        mLeftBtnListener = v -> {
            if (mBtnListener != null) {
                mBtnListener.onClick(mInput.getText());
            }
        };
        super.bindLayout(root, context, inflater);

        // Looked up after super.bindLayout because the input lives in the content layout that the
        // base call inflates. The layout must contain input and btn_left, which are used here
        // without null checks.
        mInput = root.findViewById(R.id.input);
        mInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        mInput.setLabel(mLabel);
        mInput.setPlaceholder(mPlaceholder);
        mInput.setCaption(mCaption);
        mInput.setText(mText);
        mInput.addTextChangedListener(new InputValidator());
        mInput.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_DONE)
                    && (mLeftBtn.isEnabled())) {
                // Goes through the same click wrapper as a touch, so the callback runs and the
                // dialog is dismissed.
                mLeftBtn.callOnClick();
                return true;
            }
            return false;
        });

        // Sets the initial button state for the prefilled text; no text change has fired yet.
        updateButton();
    }

    final class InputValidator implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //nothing do
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //nothing do
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateButton();
        }
    }

    /**
     * Disabling focus too keeps an invalid address from being confirmed through focus navigation.
     * Example: "abc" has no @ and fails, so the button turns disabled and unfocusable.
     */
    private void updateButton() {
        final boolean validate = isEmailValid(mInput.getText());
        mLeftBtn.setEnabled(validate);
        mLeftBtn.setFocusable(validate);
    }

    private static boolean isEmailValid(CharSequence email) {
        // Empty or null input fails before the pattern runs.
        return !TextUtils.isEmpty(email)
                && PatternsCompat.AUTOLINK_EMAIL_ADDRESS.matcher(email).matches();
    }

    public interface OnButtonClickListener {
        void onClick(String email);
    }

    /**
     * Independent of FullscreenDialog.Builder, so title, icon, close flag, left text and listeners
     * are copied here by hand.
     */
    public static final class Builder {
        public CharSequence mTitle;
        private String mLabel;
        public String mPlaceholder;
        public String mCaption;
        public String mText;
        private int mIconRes;
        private boolean mShowClose = true;
        public CharSequence mLeftBtnText;
        public OnButtonClickListener mLeftBtnListener;
        private OnDismissListener mDismissListener;
        private OnCancelListener mCancelListener;

        public final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public final InputEmailDialog show(FragmentManager fragmentManager) {
            final InputEmailDialog dialog = new InputEmailDialog();
            dialog.mTitle = mTitle;
            dialog.mLabel = mLabel;
            dialog.mPlaceholder = mPlaceholder;
            dialog.mCaption = mCaption;
            dialog.mText = mText;

            dialog.mIconRes = mIconRes;
            dialog.mShowClose = mShowClose;

            dialog.mLeftBtnText = mLeftBtnText;
            dialog.mBtnListener = mLeftBtnListener;

            dialog.mOnDismissListener = mDismissListener;
            dialog.mOnCancelListener = mCancelListener;

            // Each call creates and shows a new dialog and returns the instance that
            // showDialogFragment gives back.
            return (InputEmailDialog) dialog.showDialogFragment(fragmentManager);
        }
    }
}
