/*
 * Second step of email login, where the user types a password for an already identified account.
 * The submit button is enabled only while the field holds text. Pressing hardware Enter or the
 * keyboard's Go action triggers the same submit as the button. Submitting shows button progress,
 * locks the field and passes the text to the presenter's loginEmail. The presenter answers through
 * onDataLoaded or onDataError: success shows the success state, while an auth or load failure
 * wipes the field and unlocks it for another try.
 */
package ru.valvonex.client.material.viewmodel.enterpage.email;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageController;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageFragment;
import ru.valvonex.client.material.viewmodel.enterpage.UserPicPage;
import ru.valvonex.utils.ViewUtils;

public final class EnterPasswordPage extends UserPicPage {
    /**
     * Holds the typed password only between saveInstanceState and restoreInstanceState; restore
     * sets it back to null afterwards.
     */
    private String mPasswordString;
    private EditText mPasswordEdit;

    public EnterPasswordPage(ViewGroup parent, EnterPagePresenter presenter, EnterPageController controller) {
        super(parent, presenter, controller);
    }

    @Override
    protected void init() {
        super.init();

        mPasswordEdit = (EditText) mContent.findViewById(R.id.password_edit);
        mPasswordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit: typing "a" enables the button, and deleting that
                // last character disables it again.
                setButtonEnabled(s.length() != 0);
            }
        });

        setTitles(R.string.enter_password_title, R.string.enter_password_subtitle,
                2131821152);

        mContent.findViewById(R.id.restore_password_text).setOnClickListener(this);
        mPasswordEdit.setOnClickListener(this);
        // Both focus gain and a click (registered above) call scrollDown, so tapping a field that
        // already has focus still scrolls the page.
        mPasswordEdit.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (hasFocus) {
                scrollDown();
            }
        });
        mPasswordEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // A hardware Enter counts only on ACTION_DOWN, so one key press (down then up) submits
            // once. The event is null for soft-keyboard actions, which is why it is null-checked.
            boolean isEnterKey = (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            boolean isGoAction = (actionId == EditorInfo.IME_ACTION_GO);

            if (isEnterKey || isGoAction) {
                // An empty field is not submitted, but the action is still consumed by returning
                // true so the editor's default handling does not run.
                if (mPasswordEdit.getText().length() > 0) {
                    onButtonClick();
                }

                return true;
            }

            return false;
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.restore_password_text:
                mController.showPage(EnterPageFragment.PageType.RESTORE_PASSWORD);
                break;
            case R.id.password_edit:
                scrollDown();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();

        setActualEditTextColor(mPasswordEdit);
        setActualButtonProgressVisibility();
    }

    @Override
    protected void clear(boolean all) {
        super.clear(all);

        if (all) {
            clearEditText(mPasswordEdit);
        }
    }

    @Override
    public void onShowAnimationFinish() {
        super.onShowAnimationFinish();

        // The field is disabled while a login request is pending, so focus and the soft keyboard
        // are only brought up when it can actually be edited.
        if (mPasswordEdit.isEnabled()) {
            mPasswordEdit.requestFocus();
            ViewUtils.showSoftKeyboard(mPasswordEdit, true);
        }
    }

    @Override
    public void onDataLoaded(int dataType) {
        if (dataType == EnterPage.SuccessType.AUTH_OK) {
            showSuccess();
        }
    }

    @Override
    public void onDataError(int errorType, String errorMsg, int defMsgId) {
        // Other error types leave the field locked and the progress visible.
        if (errorType == EnterPage.ErrorType.AUTH_FAILED
                || errorType == EnterPage.ErrorType.LOAD_DATA_ERROR) {
            clearEditText(mPasswordEdit);
            setTextEnabled(mPasswordEdit, true);
            setButtonProgressVisibility(false, false);
        }
    }

    @Override
    protected void onButtonClick() {
        // Progress is shown and the field locked before the request is sent, so the user cannot
        // edit or resubmit while it is pending.
        setButtonProgressVisibility(true, true);
        setTextEnabled(mPasswordEdit, false);
        mPresenter.loginEmail(mPasswordEdit.getText().toString());
    }

    @Override
    protected void saveInstanceState() {
        mPasswordString = mPasswordEdit.getText().toString();
    }

    @Override
    protected void restoreInstanceState() {
        mPasswordEdit.setText(mPasswordString);
        mPasswordString = null;
    }

    @Override
    public EnterPageFragment.PageType getPageType() {
        return EnterPageFragment.PageType.ENTER_PASSWORD;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.enter_password_page;
    }

    @Override
    protected String getCurrentPage() {
        return "auth_mail";
    }
}
