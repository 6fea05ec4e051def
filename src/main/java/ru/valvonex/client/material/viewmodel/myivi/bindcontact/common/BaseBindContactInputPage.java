/*
 * Shows the input step of the contact-binding flow: a single edit field whose text is submitted to
 * the presenter through the main button or a key press from the keyboard. The page keeps copies of
 * the button's enabled state, the loader state and the field's enabled state, all written by the
 * setters, and show reapplies them so the view matches its last state when shown again. Submitting
 * disables the button and the field and shows the loader. When the presenter calls onDataLoaded or
 * onDataError, the field is enabled again and the loader stops; the error path also clears the
 * text.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.common;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactInputPagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseBindContactInputPage<PT, PN extends BaseLayoutPageNavigator> extends BaseBindContactPage<PT, PN, BaseBindContactInputPagePresenter<PN>> {
    
    public BaseBindContactInputPagePresenter mPresenter;
    public EditText mEditText;
    /**
     * Copies of the button's enabled state, the loader state and the field's enabled state,
     * written by the setters and reapplied in show; the field flag starts true and the other two
     * start false.
     */
    public boolean mButtonIsEnabled;
    public boolean mIsLoading;
    public boolean mEditIsEnabled = true;
    /**
     * Holds the field's text between saveInstanceState and restoreInstanceState, and is set back
     * to null once restored.
     */
    public String mEditTextString;
    
    public BaseBindContactInputPage(ViewGroup parent) {
        super(parent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.bind_contact_input_page_layout;
    }
    
    @Override
    public void initialize() {
        super.initialize();
        mEditText = ViewUtils.findView(mContent, R.id.edit_text);
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled whenever the field is non-empty, with no other check; the
                // presenter tests validity only on the keyboard path.
                mButtonIsEnabled = s.length() != 0;
                mButton.setEnabled(mButtonIsEnabled);
            }
        });
        
        mEditText.setOnClickListener(v -> mPresenter.onEditTextClicked());
        // Gaining focus resets the error flag, switches the text from the error colour back to the
        // normal colour, and scrolls the page down.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mIsError = false;
                mEditText.setTextColor(getColor(ru.valvonex.uikit.R.color.varna));
                scrollDown();
            }
        });
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Editor actions that carry no key event are not handled here. With the button
            // enabled, a key-down submits only when the presenter accepts the text, and any other
            // key action is consumed.
            if (event == null) {
                return false;
            }
            if (mButtonIsEnabled) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mPresenter.isValidInput(mEditText.getText().toString())) {
                        onButtonClicked();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            } else {
                return false;
            }
        });
    }
    
    @Override
    public void clear(boolean isBack) {
        super.clear(isBack);
        // Inputs are reset only when the flag is true; hide in the base class passes its
        // savedState value in here.
        if (isBack) {
            clearInputs();
        }
    }
    
    public void clearInputs() {
        mEditText.getText().clear();
        setIsLoading(false);
        setEditTextEnabled(true);
        setButtonEnabled(false);
    }
    
    @Override
    public void onButtonClicked() {
        // Locks the button and the field and shows the loader before handing the text to the
        // presenter, so a second submit cannot start until onDataLoaded or onDataError unlocks
        // them.
        setButtonEnabled(false);
        setIsLoading(true);
        setEditTextEnabled(false);
        mPresenter.onButtonClick(mEditText.getText().toString());
    }
    
    @Override
    public void saveInstanceState() {
        mEditTextString = mEditText.getText().toString();
    }
    
    @Override
    public void restoreInstanceState() {
        mEditText.setText(mEditTextString);
        mEditTextString = null;
    }
    
    @Override
    public void onDataLoaded(SuccessType successType) {
        setButtonEnabled(true);
        setIsLoading(false);
        setEditTextEnabled(true);
    }
    
    @Override
    public void onDataError(ErrorType errorType) {
        mEditText.getText().clear();
        setButtonEnabled(false);
        setIsLoading(false);
        setEditTextEnabled(true);
    }
    
    @Override
    public void show(boolean isBack) {
        final TextView icon_text = ViewUtils.findView(mContent, R.id.user_icon_title);
        final TextView login = ViewUtils.findView(mContent, R.id.login_text);
        final TextView step = ViewUtils.findView(mContent, R.id.step_text);
        final TextView input_title = ViewUtils.findView(mContent, R.id.input_title_text);
        final TextView description = ViewUtils.findView(mContent, R.id.description_text);
        final View link_button = ViewUtils.findView(mContent, R.id.link_button);
        final TextView link_button_text = ViewUtils.findView(mContent, R.id.link_button_text);
        
        icon_text.setText(mPresenter.getTitle());
        login.setText(mPresenter.getLoginText());
        step.setText(mPresenter.getStepText());
        input_title.setText(mPresenter.getInputTitle());
        
        // If neither the description nor the link button is requested, both views keep whatever
        // visibility they had before.
        if (mPresenter.isShowDescription()) {
            description.setText(mPresenter.getDescription());
            description.setVisibility(View.VISIBLE);
            link_button.setVisibility(View.GONE);
        } else if (mPresenter.isShowLinkButton()) {
            link_button_text.setText(mPresenter.getLinkButtonText());
            link_button.setOnClickListener(v -> onLinkButtonClicked());
            link_button.setVisibility(View.VISIBLE);
            description.setVisibility(View.GONE);
        }
        mEditText.setHint(mPresenter.getInputHint());
        mEditText.setCompoundDrawablesWithIntrinsicBounds(mPresenter.getInputDrawableResId(), 0, 0, 0);
        setButtonEnabled(mButtonIsEnabled);
        setIsLoading(mIsLoading);
        setEditTextEnabled(mEditIsEnabled);
        mEditText.setTextColor(getColor(mIsError ? ru.valvonex.uikit.R.color.hanoi : ru.valvonex.uikit.R.color.varna));
        // Base show runs last here, after the views are filled and the saved states reapplied; it
        // then sets the button title and calls onPageShow.
        super.show(isBack);
    }
    
    private void setButtonEnabled(boolean enabled) {
        mButtonIsEnabled = enabled;
        mButton.setEnabled(enabled);
    }
    
    private void setIsLoading(boolean loading) {
        mIsLoading = loading;
        if (loading) {
            mButton.showLoader();
        } else {
            mButton.hideLoader();
        }
    }
    
    public final void setEditTextEnabled(boolean enabled) {
        mEditIsEnabled = enabled;
        mEditText.setEnabled(enabled);
    }
    
    public void setEditTextInputType(int type) {
        mEditText.setInputType(type);
    }
    
    public void onLinkButtonClicked() {
    }
    
    @Override
    public void setPresenterInner(BaseBindContactInputPagePresenter<PN> presenter) {
        super.setPresenterInner(presenter);
        mPresenter = presenter;
    }
}
