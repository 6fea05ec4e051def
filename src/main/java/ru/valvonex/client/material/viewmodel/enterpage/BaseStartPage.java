/*
 * Base page for the start screen's single login field. Typing enables the submit button, and
 * focusing or tapping the field clears its error colour and scrolls down. Go or Enter submits the
 * login through the presenter's loadLoginInfo. That locks the field behind a button progress
 * indicator until onDataLoaded or onDataError unlocks it. Subclasses must call setPresenterInner
 * before the page is shown or used, because show, onButtonClick and both callbacks read the
 * presenter field.
 */
package ru.valvonex.client.material.viewmodel.enterpage;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.presenter.enterpage.BaseStartEnterPagePresenter;
import ru.valvonex.tools.SimpleTextWatcher;

public abstract class BaseStartPage extends EnterPage {

    protected EditText mLoginEdit;
    /**
     * Typed presenter that hides the parent's field of the same name; setPresenterInner is what
     * keeps the two pointing at one object.
     */
    BaseStartEnterPagePresenter mPresenter;

    public BaseStartPage(ViewGroup layoutParent) {
        super(layoutParent);
    }

    @Override
    public void initialize() {
        super.initialize();

        mLoginEdit = mContent.findViewById(R.id.login_edit_text);
        mLoginEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only while the field holds at least one character.
                setButtonEnabled(s.length() != 0);
            }
        });
        mLoginEdit.setOnClickListener(this);
        mLoginEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setEditTextColor(mLoginEdit, false);
                    scrollDown();
                }
            }
        });
        mLoginEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the soft keyboard's Go action or a hardware Enter key-down; event is
                // null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_GO ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (mLoginEdit.getText().length() > 0) {
                        onButtonClick();
                    }
                    // Returns true even for an empty field, so the key is consumed without
                    // submitting.
                    return true;
                }
                return false;
            }
        });
    }

    protected final void setPresenterInner(BaseStartEnterPagePresenter presenter) {
        // Both fields must be set: the parent reads its own hidden mPresenter, while this class
        // needs the typed one for loadLoginInfo and clearLogin.
        super.mPresenter = presenter;
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.login_edit_text) {
            setEditTextColor(mLoginEdit, false);
            scrollDown();
        }
    }

    @Override
    protected final void onButtonClick() {
        if (mPresenter.isActionAvailable()) {
            mPresenter.loadLoginInfo(mLoginEdit.getText().toString());
            setTextEnabled(mLoginEdit, false);
            setButtonProgressVisibility(true, true);
        }
    }

    @Override
    public final void show(boolean fromInit) {
        super.show(fromInit);

        setActualEditTextColor(mLoginEdit);
        setActualTextEnabled(mLoginEdit);
        setActualButtonProgressVisibility();

        // clearLogin runs on every show, after the field, colour and progress views are restored
        // from their stored actual state.
        mPresenter.clearLogin();
    }

    @Override
    public final void clear(boolean clearFields) {
        super.clear(clearFields);

        if (clearFields) clearEditText(mLoginEdit);
    }

    @Override
    public final void onDataLoaded(int requestId) {
        // Request ids are 1-based, so id 1 maps to SuccessType.values()[0]; an id of 0 or past the
        // last constant throws ArrayIndexOutOfBoundsException.
        SuccessType success = SuccessType.values()[requestId - 1];
        switch (success) {
            case LOGIN_VERIFIED:
            case SMS_AWAIT:
                setTextEnabled(mLoginEdit, true);
                setButtonProgressVisibility(false, true);
                break;
            case AUTH_OK:
                // AUTH_OK hands over to showSuccess without unlocking the field; any other success
                // type changes nothing.
                showSuccess();
        }
    }

    @Override
    public final void onDataError(int code, String description) {
        // Error codes are 1-based like request ids; error types not listed below leave the page in
        // whatever locked state it had.
        ErrorType error = ErrorType.values()[code - 1];
        switch (error) {
            case LOAD_DATA_ERROR:
            case LOGIN_INVALID:
            case AUTH_FAILED:
                setEditTextColor(mLoginEdit, true);
                setTextEnabled(mLoginEdit, true);
                // Progress is hidden, but the button is re-enabled only if the field still has
                // text, matching the text watcher's rule.
                setButtonProgressVisibility(false, !TextUtils.isEmpty(mLoginEdit.getText()));
                break;
        }
    }

    /**
     * Holds the login text only between saveInstanceState and restoreInstanceState, and is reset
     * to null once restored.
     */
    private String mLoginString;

    @Override
    public final void saveInstanceState() {
        mLoginString = mLoginEdit.getText().toString();
    }

    @Override
    public final void restoreInstanceState() {
        mLoginEdit.setText(mLoginString);
        mLoginString = null;
    }
}
