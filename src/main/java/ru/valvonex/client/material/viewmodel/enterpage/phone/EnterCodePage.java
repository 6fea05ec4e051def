/*
 * This page collects a six-character SMS code. Text typed into an EditText is copied by updateCode
 * into six inflated cells, and the code goes to the presenter once six characters are present.
 * Presenter callbacks (onDataLoaded, onDataError) switch a retry area, an error label and an
 * SMS-left counter between clickable, non-clickable and rate-limited states. init binds every view
 * and builds mCodeViews, so it must run before the other methods. saveInstanceState copies view
 * state into the fields at the bottom, and restoreInstanceState writes it back and then resets
 * those fields.
 */
package ru.valvonex.client.material.viewmodel.enterpage.phone;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageController;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageFragment;
import ru.valvonex.client.material.viewmodel.enterpage.UserPicPage;
import ru.valvonex.utils.ViewUtils;

public final class EnterCodePage extends UserPicPage {

    private EditText mCodeEdit;
    private ProgressBar mProgressBar;

    private View mRetryView;
    private TextView mRetryTitle;
    private TextView mRetrySubtitle;
    private TextView mErrorView;
    private TextView mSmsLeftView;

    /**
     * Each pair holds one cell's underline image (first) and its character text (second); cell i
     * displays character i of the typed code.
     */
    private List<Pair<ImageView, TextView>> mCodeViews;

    public EnterCodePage(ViewGroup container, EnterPagePresenter presenter, EnterPageController pageController) {
        super(container, presenter, pageController);
    }

    @Override
    protected void init() {
        super.init();

        setTitles(mPresenter.isRegistration() ? R.string.enter_phone_registration_title : R.string.enter_phone_authorization_title,
                R.string.enter_phone_code_title, R.string.enter_phone_code_refresh_title);

        mCodeViews = new ArrayList<>();

        mCodeEdit = mContent.findViewById(R.id.edit_code);
        mProgressBar = mContent.findViewById(R.id.progress);
        mRetryView = mContent.findViewById(R.id.retry_view);
        mRetryTitle = mContent.findViewById(R.id.retry_title);
        mRetrySubtitle = mContent.findViewById(R.id.retry_subtitle);
        mErrorView = mContent.findViewById(R.id.error_view);
        mSmsLeftView = mContent.findViewById(R.id.sms_left);
        mRetryView.setOnClickListener(this);

        final ViewGroup codeViewsContainer = mContent.findViewById(R.id.code_container);

        final Context context = mContent.getContext();
        final int codeViewPadding = context.getResources().getDimensionPixelSize(R.dimen.enter_code_view_padding);

        // Exactly six cells are built, matching the length of six at which updateCode submits the
        // code, so the two counts must change together.
        for (int i = 0; i < 6; i++) {
            final View codeView = View.inflate(context, R.layout.view_enter_code_item, null);

            mCodeViews.add(new Pair<>(codeView.findViewById(R.id.image_line),
                    (TextView) codeView.findViewById(R.id.code_text)));
            codeView.setPadding(codeViewPadding, 0, codeViewPadding, 0);
            codeViewsContainer.addView(codeView);
        }

        // SRC_IN with white tints the spinner drawable white whatever its own colours are.
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        mCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCode();
            }
        });

        mCodeEdit.setOnClickListener(this);
        // Scrolling happens only on gaining focus, but updateCode runs on both gain and loss so
        // the cells and their selection are redrawn either way.
        mCodeEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) scrollDown();
            updateCode();
        });

        // The button, retry area and error label all start hidden; presenter callbacks reveal them
        // later.
        hideButton();
        hideAll();
    }

    private void updateCode() {
        final String code = mCodeEdit.getText().toString();
        final int lenght = code.length();
        // Besides the first keystroke, this also fires whenever deletion brings the text back to
        // one character, so the presenter may be notified more than once.
        if (lenght == 1) {
            // печатание началось
            mPresenter.onPhoneCodeInput();
        }

        for (int i = 0; i < mCodeViews.size(); i++) {
            final Pair<ImageView, TextView> codeView = mCodeViews.get(i);
            // For code "123", cells 0-2 hide their underline and show 1, 2 and 3, while cells 3-5
            // show the underline with empty text.
            if (i < lenght) {
                codeView.first.setVisibility(View.GONE);
                codeView.second.setText(String.valueOf(code.charAt(i)));
            } else {
                codeView.first.setVisibility(View.VISIBLE);
                codeView.second.setText(null);
            }
            // After the loop only the cell at index lenght is selected, marking the next position,
            // for example cell 2 after two characters; at length six no cell is selected.
            codeView.first.setSelected(false);
            if (lenght < mCodeViews.size()) {
                mCodeViews.get(lenght).first.setSelected(true);
            }
        }

        // Input is disabled and the spinner shown before the code is sent, so it cannot be edited
        // while the presenter verifies it; any other length re-enables input and hides the
        // spinner.
        if (code.length() == 6) {
            setCodeViewsEnabled(false);
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.sendSmsCode(mCodeEdit.getText().toString());
        } else {
            setCodeViewsEnabled(true);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same enabled state to the EditText and to every cell's text view through the
     * superclass helper.
     */
    private void setCodeViewsEnabled(boolean enabled) {
        setTextEnabled(mCodeEdit, enabled);
        for (int i = 0; i < mCodeViews.size(); i++) {
            setTextEnabled(mCodeViews.get(i).second, enabled);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The superclass handler runs first, then a tap on the code field scrolls the page and a
        // tap on the retry area requests a new SMS.
        switch (v.getId()) {
            case R.id.edit_code:
                scrollDown();
                break;
            case R.id.retry_view:
                onButtonClick();
                break;
        }
    }

    @Override
    protected void onButtonClick() {
        // The retry texts and the counter are blanked while the resend is pending; a later
        // SMS_SENT or error callback fills them again through showRetryView or the error branch.
        mRetryTitle.setText(null);
        mRetrySubtitle.setText(null);
        setButtonProgressVisibility(true, true);
        mSmsLeftView.setVisibility(View.INVISIBLE);
        mPresenter.repeatLoginPhone();
    }

    //EnterPage
    @Override
    public void onDataLoaded(int successType) {
        // After AUTH_OK in registration mode, input is re-enabled and the spinner hidden after
        // switching pages, because this page is left in its verifying state otherwise.
        if (successType == EnterPage.SuccessType.AUTH_OK) {
            // успешная авторизация
            if (mPresenter.isRegistration()) {
                // переходим на страницу завершения регистрации
                mController.showPage(EnterPageFragment.PageType.COMPLETE);
                setCodeViewsEnabled(true);
                mProgressBar.setVisibility(View.GONE);
            } else {
                // показываем сообщение об успехе
                showSuccess();
            }
        } else if (successType == EnterPage.SuccessType.SMS_SENT) {
            // смс отправлено, кнопка запроса смс недоступна
            if (!mSuccessIsVisible) {
                // только если не показан экран успеха
                showRetryView(false);
            }
        } else if (successType == EnterPage.SuccessType.SMS_READY) {
            // кнопка запроса смс доступна
            setButtonProgressVisibility(false, true);
            // When the rate-limit error label is showing, it stays in place instead of being
            // replaced by the clickable retry area.
            if (mErrorView.getVisibility() != View.VISIBLE) {
                showRetryView(true);
            }
        } else if (successType == EnterPage.SuccessType.SMS_LEFT_CHANGE) {
            // пришло обновление числа отправляемых смс
            final int smsLeft = mPresenter.getSmsLeftCount();
            // getQuantityString chooses the plural form from smsLeft and also formats the number
            // into it, and the result is then inserted into the body string.
            final String smsLeftText = mContent.getResources().getQuantityString(R.plurals.enter_phone_sms_left, smsLeft, smsLeft);
            mSmsLeftView.setText(mContent.getResources().getString(R.string.enter_phone_sms_left_body, smsLeftText));
        }
    }

    @Override
    public void onDataError(int errorType, String errorMessage, int messageResId) {
        // After a rejected code or a connection failure the field is cleared and updateCode
        // re-run, so all cells empty out, cell 0 becomes selected and input is enabled again.
        if (errorType == EnterPage.ErrorType.LOAD_DATA_ERROR
                || errorType == EnterPage.ErrorType.AUTH_FAILED) {
            // ошибка проверки кода подтверждения или связи с сервером
            // продолжаем дальше ввод кода
            setCodeViewsEnabled(true);
            mProgressBar.setVisibility(View.GONE);
            clearEditText(mCodeEdit);
            updateCode();
        } else if (errorType == EnterPage.ErrorType.UNABLE_SEND_SMS) {
            // не удалось отправить смс, кнопка для повтора отправки сообщения доступна
            setButtonProgressVisibility(false, true);
            showRetryView(true);
        } else if (errorType == EnterPage.ErrorType.SMS_RATE_LIMIT_EXCEEDED) {
            // превышено количество отправляемых смс, кнопка для повтора отправки сообщения недоступна
            setButtonProgressVisibility(false, true);
            // A non-empty server message takes precedence; a null or empty one falls back to the
            // string resource passed in messageResId.
            final String error = TextUtils.isEmpty(errorMessage) ?
                    mContent.getResources().getString(messageResId) : errorMessage;
            mRetryView.setVisibility(View.GONE);
            mErrorView.setText(error);
            mErrorView.setVisibility(View.VISIBLE);
            mSmsLeftView.setVisibility(View.INVISIBLE);
            setButtonProgressVisibility(false, false);
        }
    }

    @Override
    public void onShowAnimationFinish() {
        super.onShowAnimationFinish();
        // The keyboard is raised only when the field is enabled, so not while a full code is being
        // verified.
        if (mCodeEdit.isEnabled()) {
            mCodeEdit.requestFocus();
            ViewUtils.showSoftKeyboard(mCodeEdit, true);
        }
    }

    @Override
    protected void clear(boolean clearInputs) {
        super.clear(clearInputs);
        // When clearInputs is false only the superclass clearing runs, and the typed code and
        // retry state are kept.
        if (clearInputs) {
            hideAll();
            clearEditText(mCodeEdit);
            updateCode();
            setCodeViewsEnabled(true);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showRetryView(boolean clickable) {
        setButtonProgressVisibility(false, false);
        mRetryView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mRetryView.setClickable(clickable);

        // The retry title and subtitle colours reflect whether the retry area currently accepts
        // clicks.
        mRetryTitle.setTextColor(getColor(clickable ? R.color.white_enabled : R.color.black_disabled));
        mRetrySubtitle.setTextColor(getColor(clickable ? R.color.alto : R.color.black_disabled_subtitle));

        mRetryTitle.setText(R.string.enter_phone_code_refresh_title);
        mRetrySubtitle.setText(mRetryView.getContext().getString(R.string.enter_phone_code_refresh_subtitle));
        // When clickable, a fixed prompt is shown; otherwise the presenter builds the waiting text
        // from the resources.
        mRetrySubtitle.setText(clickable ? mRetryView.getContext().getString(R.string.enter_phone_code_refresh_subtitle) :
                mPresenter.getRetrySmsText(mRetrySubtitle.getResources()));

        // INVISIBLE rather than GONE keeps the counter's space in the layout while it is hidden.
        mSmsLeftView.setVisibility(clickable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void showSuccess() {
        // The flag is set first so that later SMS_SENT callbacks see it and do not show the retry
        // area over the success screen.
        mSuccessIsVisible = true;
        setCodeViewsEnabled(true);
        mProgressBar.setVisibility(View.GONE);
        hideAll();
        super.showSuccess();
    }

    private void hideAll() {
        setButtonProgressVisibility(false, true);
        mRetryView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_enter_code;
    }

    @Override
    public EnterPageFragment.PageType getPageType() {
        return EnterPageFragment.PageType.ENTER_CODE;
    }

    @Override
    protected String getCurrentPage() {
        // The returned page key depends only on whether the presenter is in registration mode.
        return mPresenter.isRegistration() ? "reg_phone" : "auth_phone";
    }

    //save instance states
    private String mCodeString;
    /**
     * These fields hold a snapshot only between saveInstanceState and restoreInstanceState;
     * restore resets them to null or -1.
     */
    private String mSubtitleString;
    private String mSmsLeftString;
    private int mButtonVisibility;
    private int mProgressVisibility;
    private int mRetryVisibility;
    private int mErrorVisibility;
    private int mSmsLeftVisibility;
    private boolean mRetryClickable;
    /**
     * This flag is not part of the snapshot: showSuccess sets it and the SMS_SENT branch reads it.
     */
    private boolean mSuccessIsVisible;

    @Override
    protected void saveInstanceState() {
        mCodeString = mCodeEdit.getText().toString();
        mSubtitleString = mRetrySubtitle.getText().toString();
        mSmsLeftString = mSmsLeftView.getText().toString();
        mButtonVisibility = mButton.getVisibility();
        mProgressVisibility = mProgressBar.getVisibility();
        mRetryVisibility = mRetryView.getVisibility();
        mErrorVisibility = mErrorView.getVisibility();
        mSmsLeftVisibility = mSmsLeftView.getVisibility();
        mRetryClickable = mRetryView.isClickable();
    }

    @Override
    protected void restoreInstanceState() {
        // setText fires the TextWatcher, so updateCode redraws the cells, and a restored
        // six-character code is sent to the presenter again.
        mCodeEdit.setText(mCodeString);
        mRetrySubtitle.setText(mSubtitleString);
        mSmsLeftView.setText(mSmsLeftString);
        mButton.setVisibility(mButtonVisibility);
        mProgressBar.setVisibility(mProgressVisibility);
        mErrorView.setVisibility(mErrorVisibility);
        mSmsLeftView.setVisibility(mSmsLeftVisibility);

        // showRetryView recomputes the retry colours and subtitle, and it also sets the counter's
        // visibility, replacing the value restored just above.
        if (mRetryVisibility == View.VISIBLE) showRetryView(mRetryClickable);

        mCodeString = null;
        mSubtitleString = null;
        mSmsLeftString = null;
        // -1 is not a View visibility constant, so it marks that no snapshot is held.
        mButtonVisibility = -1;
        mProgressVisibility = -1;
        mRetryVisibility = -1;
        mErrorVisibility = -1;
        mSmsLeftVisibility = -1;
    }
}
