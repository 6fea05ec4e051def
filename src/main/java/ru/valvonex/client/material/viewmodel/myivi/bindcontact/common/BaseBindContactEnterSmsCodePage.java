/*
 * Base page for typing an SMS confirmation code. The typed text lives in mCodeEdit and is mirrored
 * into six cell views, one character per cell, with the first empty cell marked selected;
 * updateCode does this on every text change and on focus. When six characters are present it locks
 * input, shows the progress bar and sends the code to the presenter. The presenter's replies
 * through onDataLoaded and onDataError toggle the retry button, the error view and the cells.
 * initialize must run before show, because it creates the views.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactEnterSmsCodePagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseBindContactEnterSmsCodePage<PT, PN extends BaseLayoutPageNavigator>
        extends BaseBindContactPage<PT, PN, BaseBindContactEnterSmsCodePagePresenter<PN>> {

    public BaseBindContactEnterSmsCodePagePresenter mPresenter;
    public ProgressBar mProgressBar;
    public EditText mCodeEdit;
    /**
     * One (background image, digit text) pair per cell, filled in initialize; cell i shows
     * character i of the typed text.
     */
    public List<Pair<ImageView, TextView>> mCodeViews;
    public View mErrorView;
    /**
     * This flag and the next two keep the last requested states; show pushes them back to the
     * views.
     */
    public boolean mButtonIsEnabled;
    public boolean mEditIsEnabled;
    public boolean mErrorIsVivsible;
    /**
     * Holds the typed code from saveInstanceState until restoreInstanceState, and is null
     * otherwise.
     */
    public String mCodeString;

    public BaseBindContactEnterSmsCodePage(final ViewGroup parent) {
        super(parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bind_contact_enter_sms_code_page_layout;
    }

    @Override
    public void show(final boolean isTransition) {
        super.show(isTransition);
        final TextView titleText = ViewUtils.findView(mContent, R.id.user_icon_title);
        final TextView loginText = ViewUtils.findView(mContent, R.id.login_text);
        final TextView stepText = ViewUtils.findView(mContent, R.id.step_text);
        final TextView inputTitleText = ViewUtils.findView(mContent, R.id.input_title_text);
        final TextView inputSubtitleText = ViewUtils.findView(mContent, R.id.input_subtitle_text);

        titleText.setText(mPresenter.getTitle());
        loginText.setText(mPresenter.getLoginText());
        stepText.setText(mPresenter.getStepText());
        inputTitleText.setText(mPresenter.getInputTitle());
        inputSubtitleText.setText(mPresenter.getInputSubtitle());
        mButton.setSubTitle(mPresenter.getButtonSubtitle());
        setButtonEnabled(mButtonIsEnabled);
        setActualTextEnabled();
        setActualErrorVisibility();
        // Redraws the cells from the current text; if six characters are already typed, this also
        // submits the code again.
        updateCode();
    }

    @Override
    public void initialize() {
        super.initialize();
        mCodeViews = new ArrayList<>();

        mCodeEdit = mContent.findViewById(R.id.code_edit_text);
        mProgressBar = mContent.findViewById(R.id.sms_progress_bar);

        final ViewGroup container = mContent.findViewById(R.id.code_text_container);
        final Context context = mContent.getContext();

        final int margins = context.getResources().getDimensionPixelSize(ru.valvonex.uikit.R.dimen.element_spacing_4);

        // one cell per digit of the six-digit code
        for (int i = 0; i < 6; i++) {
            // Inflated without a parent, so each cell takes its layout params from
            // container.addView; margins is applied as left and right padding.
            final View codeView = View.inflate(context, R.layout.enter_sms_code_text_view_include, null);
            mCodeViews.add(new Pair<>((ImageView) codeView.findViewById(R.id.text_background),
                    (TextView) codeView.findViewById(R.id.text_view)));

            codeView.setPadding(margins, 0, margins, 0);
            container.addView(codeView);
        }

        mProgressBar.getIndeterminateDrawable().setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_IN
        );

        mCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                updateCode();
            }
        });

        mCodeEdit.setOnClickListener(v -> showSoftKeyboard());
        mCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    scrollDown();
                    updateCode();
                }
            }
        });

        mErrorView = ViewUtils.findView(mContent, R.id.sms_code_error_text);
    }

    /**
     * Applies the stored mEditIsEnabled without changing it, unlike setCodeViewsEnabled, which
     * stores a new value first.
     */
    public void setActualTextEnabled() {
        mCodeEdit.setEnabled(mEditIsEnabled);
        for (int i = 0; i < mCodeViews.size(); i++) {
            final TextView textView = mCodeViews.get(i).second;
            textView.setEnabled(mEditIsEnabled);
        }
    }

    public final void setCodeViewsEnabled(final boolean isEnabled) {
        mEditIsEnabled = isEnabled;
        mCodeEdit.setEnabled(mEditIsEnabled);
        for (int i = 0; i < mCodeViews.size(); i++) {
            final TextView textView = mCodeViews.get(i).second;
            textView.setEnabled(mEditIsEnabled);
        }
    }

    public final void setButtonEnabled(final boolean isEnabled) {
        mButtonIsEnabled = isEnabled;
        mButton.setEnabled(mButtonIsEnabled);
    }

    /**
     * The error view and the button are shown alternately: an error hides the button, and clearing
     * the error brings it back.
     */
    public final void switchErrorView(final boolean showErrorView) {
        mErrorIsVivsible = showErrorView;
        mErrorView.setVisibility(mErrorIsVivsible ? View.VISIBLE : View.GONE);
        mButton.setVisibility(mErrorIsVivsible ? View.GONE : View.VISIBLE);
    }

    public void setActualErrorVisibility() {
        switchErrorView(mErrorIsVivsible);
    }

    @Override
    public void onShowAnimationFinish() {
        super.onShowAnimationFinish();

        // Focus and keyboard are skipped while input is disabled, for example while a full code is
        // being checked.
        if (mCodeEdit.isEnabled()) {
            mCodeEdit.requestFocus();
            ViewUtils.showSoftKeyboard(mCodeEdit, true);
        }
    }

    /**
     * Example: text "12" hides the backgrounds of cells 0 and 1 and shows '1' and '2'; cells 2 to
     * 5 keep their background and no text, and cell 2 is selected. With six characters no cell is
     * selected, because the length is not below the cell count.
     */
    public final void updateCode() {
        final String code = mCodeEdit.getText().toString();
        final int length = code.length();

        for (int i = 0; i < mCodeViews.size(); i++) {
            final Pair<ImageView, TextView> views = mCodeViews.get(i);
            if (i < length) {
                views.first.setVisibility(View.GONE);
                views.second.setText(String.valueOf(code.charAt(i)));
            } else {
                views.first.setVisibility(View.VISIBLE);
                views.second.setText(null);
            }
            views.first.setSelected(false);
            if (length < mCodeViews.size()) {
                mCodeViews.get(length).first.setSelected(true);
            }
        }
        // The literal 6 matches the six cells built in initialize; input stays locked until
        // onDataLoaded SUCCESS or onDataError ERROR re-enables and clears it.
        if (code.length() == 6) {
            setCodeViewsEnabled(false);
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.sendSmsCode(mCodeEdit.getText().toString());
        } else {
            setCodeViewsEnabled(true);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showSoftKeyboard() {
        scrollDown();
        ViewUtils.showSoftKeyboard(mCodeEdit, true);
    }

    @Override
    public void onButtonClicked() {
        // Stays disabled until the presenter reports SMS_READY or REQUEST_SMS_CODE_FAILED.
        setButtonEnabled(false);
        mPresenter.retrySendSms();
    }

    @Override
    public void setPresenterInner(final BaseBindContactEnterSmsCodePagePresenter<PN> presenter) {
        super.setPresenterInner(presenter);
        mPresenter = presenter;
    }

    @Override
    public void saveInstanceState() {
        mCodeString = mCodeEdit.getText().toString();
    }

    @Override
    public void restoreInstanceState() {
        // setText fires the text watcher, so the cells are redrawn and a saved six-character code
        // is sent again.
        mCodeEdit.setText(mCodeString);
        mCodeString = null;
    }

    @Override
    public void onDataLoaded(final SuccessType successType) {
        // SMS_READY re-enables the button with its normal subtitle; SMS_SENT disables it and shows
        // the presenter's retry subtitle.
        switch (successType) {
            case SMS_READY:
                setButtonEnabled(true);
                mButton.setSubTitle(mPresenter.getButtonSubtitle());
                return;
            case SMS_SENT:
                setButtonEnabled(false);
                mButton.setSubTitle(mPresenter.getRetrySubtitleText());
                return;
            case SUCCESS:
                setCodeViewsEnabled(true);
                clearCodeViews();
                return;
        }
    }

    @Override
    public void onDataError(final ErrorType errorType) {
        switch (errorType) {
            case ERROR:
                setCodeViewsEnabled(true);
                clearCodeViews();
                return;
            // Shows the error view, which also hides the button through switchErrorView.
            case SMS_RATE_LIMIT_EXCEEDED:
                switchErrorView(true);
                return;
            case REQUEST_SMS_CODE_FAILED:
                setButtonEnabled(true);
                return;
        }
    }

    public final void clearCodeViews() {
        // Clearing a non-empty text already triggers updateCode through the watcher; the explicit
        // call also covers a field that is already empty.
        mCodeEdit.getText().clear();
        updateCode();
    }

    @Override
    public void clear(final boolean isTransition) {
        // Resets the page to its initial state: empty cells, no button loader, input enabled,
        // button disabled, error hidden and button visible.
        super.clear(isTransition);
        clearCodeViews();
        mButton.hideLoader();
        setCodeViewsEnabled(true);
        setButtonEnabled(false);
        switchErrorView(false);
    }
}
