/*
 * First step of the entry flow: takes a login or hands off to the vk_button and fb_button logins.
 * Typing enables the main button, and the button or the keyboard Go or Enter key sends the login
 * to the presenter, locking the field with progress shown. Results return through onDataLoaded and
 * onDataError, which open the policy, password or code page, or mark the field as wrong and unlock
 * it. The typed text is carried across a state save in mLoginString.
 */
package ru.valvonex.client.material.viewmodel.enterpage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageFragment.PageType;
import ru.valvonex.utils.ViewUtils;

public final class StartPage extends EnterPage {
    /**
     * Looked up in init, so every other member that uses it depends on init having run.
     */
    private EditText mLoginEdit;
    /**
     * Holds the typed text only between saveInstanceState and restoreInstanceState, and is null
     * otherwise.
     */
    private String mLoginString;

    public StartPage(ViewGroup container, EnterPagePresenter presenter, EnterPageController controller) {
        super(container, presenter, controller);
    }

    @Override
    protected final int getLayoutId() {
        return 2131558699;
    }

    @Override
    public final PageType getPageType() {
        return PageType.START;
    }

    @Override
    protected final void init() {
        super.init();

        mLoginEdit = mContent.findViewById(R.id.login_edit);

        setTitles(2131821190, 2131821189, 2131821185);
        // The hint depends on whether SMS authentication is allowed.
        mLoginEdit.setHint(mPresenter.isSmsAuthAllowed() ? 2131821187 : 2131821188);
        mLoginEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Пусто.
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Пусто.
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The button follows the text length, so clearing the field to an empty string
                // disables it again.
                setButtonEnabled(s.length() != 0);
            }
        });
        // Taps on an already focused field reach only onClick, since the focus listener fires on
        // focus changes alone; both paths reset the colour and scroll.
        mLoginEdit.setOnClickListener(this);
        mLoginEdit.setOnFocusChangeListener((editText, hasFocus) -> {
            if (hasFocus) {
                // Removes the error colouring that onDataError applies.
                setEditTextColor(mLoginEdit, false);
                scrollDown();
            }
        });
        mLoginEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            // Accepts the IME Go action or a hardware Enter key-down; keyEvent is null for plain
            // IME actions, hence the check.
            if (actionId == EditorInfo.IME_ACTION_GO ||
                    (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                            keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // An empty field does not submit, but the key is still reported as handled.
                if (mLoginEdit.getText().length() > 0) {
                    onButtonClick();
                }
                handled = true;
            }
            return handled;
        });

        mContent.findViewById(R.id.vk_button).setOnClickListener(this);
        mContent.findViewById(R.id.fb_button).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login_edit:
                setEditTextColor(mLoginEdit, false);
                scrollDown();
                break;
            case R.id.vk_button:
                // Before the presenter starts the vk_button login, the keyboard is hidden, the
                // typed login is cleared and the button progress is reset.
                ViewUtils.hideSoftKeyboard(mLoginEdit);
                clearEditText(mLoginEdit);
                setButtonProgressVisibility(false, false);
                mPresenter.loginVk();
                break;
            case R.id.fb_button:
                ViewUtils.hideSoftKeyboard(mLoginEdit);
                clearEditText(mLoginEdit);
                setButtonProgressVisibility(false, false);
                mPresenter.loginFb();
                break;
        }
    }

    @Override
    protected final void onButtonClick() {
        // The field stays locked until a result arrives; the branches below unlock it for every
        // handled type except AUTH_OK.
        mPresenter.loadLoginInfo(mLoginEdit.getText().toString());
        setTextEnabled(mLoginEdit, false);
        setButtonProgressVisibility(true, true);
    }

    public final void show() {
        super.show();
        setActualEditTextColor(mLoginEdit);
        setActualTextEnabled(mLoginEdit);
        setActualButtonProgressVisibility();
        // The presenter's stored login is cleared every time this page is shown.
        mPresenter.clearLogin();
    }

    @Override
    protected final void clear(boolean clearInputs) {
        super.clear(clearInputs);
        if (clearInputs) {
            clearEditText(mLoginEdit);
        }
    }

    @Override
    public final void onDataLoaded(int successType) {
        // A verified login either raises an error dialog (phone login with SMS not allowed) or
        // moves on: the policy page if confirmation is needed, otherwise a password page for email
        // or phone login started here.
        if (successType == SuccessType.LOGIN_VERIFIED) {
            if (mPresenter.isTypePhone() && !mPresenter.isSmsAuthAllowed()) {
                mController.showErrorDialog();
            } else {
                if (mPresenter.isPolicyConfirmationNeeded()) {
                    mController.showPage(PageType.PRIVACY_POLICY);
                } else if (mPresenter.isTypeEmail()) {
                    if (mPresenter.isRegistration()) {
                        mController.showPage(PageType.CREATE_PASSWORD);
                    } else {
                        mController.showPage(PageType.ENTER_PASSWORD);
                    }
                } else if(mPresenter.isTypePhone()) {
                    mPresenter.loginPhone();
                }
            }
            // Each verified case, including the error dialog, unlocks the field and stops the
            // progress.
            setTextEnabled(mLoginEdit, true);
            setButtonProgressVisibility(false, true);
        } else if (successType == SuccessType.AUTH_OK) {
            // The field is left locked here.
            showSuccess();
        } else if (successType == SuccessType.SMS_SENT
                || successType == SuccessType.SMS_AWAIT) {
            mController.showPage(PageType.ENTER_CODE);
            setTextEnabled(mLoginEdit, true);
            setButtonProgressVisibility(false, true);
        }
    }

    @Override
    public final void onDataError(int errorType, String errorMsg, int defaultErrorMsgId) {
        // These errors colour the field as wrong and unlock it, and the button is enabled only if
        // text remains, matching the rule in afterTextChanged.
        if (errorType == ErrorType.LOAD_DATA_ERROR
                || errorType == ErrorType.LOGIN_INVALID
                || errorType == ErrorType.UNABLE_SEND_SMS
                || errorType == ErrorType.AUTH_FAILED) {
            setEditTextColor(mLoginEdit, true);
            setTextEnabled(mLoginEdit, true);
            setButtonProgressVisibility(false, !TextUtils.isEmpty(mLoginEdit.getText()));
        } else if (errorType == ErrorType.SMS_RATE_LIMIT_EXCEEDED) {
            // A rate-limit error still opens the code page; error types not listed leave the field
            // locked.
            mController.showPage(PageType.ENTER_CODE);
            setTextEnabled(mLoginEdit, true);
            setButtonProgressVisibility(false, !TextUtils.isEmpty(mLoginEdit.getText()));
        }
    }

    @Override
    protected final String getCurrentPage() {
        return "auth_reg";
    }

    @Override
    protected final void saveInstanceState() {
        // Copies the text out so restoreInstanceState can put it back.
        mLoginString = mLoginEdit.getText().toString();
    }

    @Override
    protected final void restoreInstanceState() {
        mLoginEdit.setText(mLoginString);
        // Released once restored so stale text is not applied twice.
        mLoginString = null;
    }
}
