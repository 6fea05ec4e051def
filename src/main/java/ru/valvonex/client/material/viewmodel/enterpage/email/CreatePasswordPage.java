/*
 * Runs the password-creation step of email registration. The step has two password fields, a
 * strength bar, two animated error labels and the page button. Every text change in either field
 * runs updatePasswordCreationStatus. It asks the presenter for a strength fraction and a validity
 * flag, resizes the bar, and unlocks the repeat field only for a valid first password. Submitting
 * locks the inputs, sets mRegistrationRunning and passes both strings to the presenter. The
 * presenter answers through onDataLoaded or onDataError. saveInstanceState and
 * restoreInstanceState copy the texts and error messages into string fields and back.
 */
package ru.valvonex.client.material.viewmodel.enterpage.email;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageController;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageFragment;
import ru.valvonex.client.material.viewmodel.enterpage.UserPicPage;
import ru.valvonex.utils.ViewUtils;

public final class CreatePasswordPage extends UserPicPage {
    private EditText mCreatePassEdit;
    EditText mRepeatPassEdit;

    /**
     * Hold field texts only between saveInstanceState and restoreInstanceState; restore sets them
     * back to null.
     */
    private String mCreatePassString, mRepeatPassString;

    private int mPasswordProgressWidth;
    private View mPasswordProgress, mPasswordProgressBackground;
    private ViewGroup.LayoutParams mProgressLayoutParams;
    /**
     * mPasswordProgressEnabled is remembered so show() can reapply the bar's enabled state. The
     * two visibility flags record the last requested error state, so a switch call only animates
     * on a real change.
     */
    private boolean mPasswordProgressEnabled = true, mInvalidErrorViewVisible, mNotEqualErrorViewVisible;
    /**
     * While true, updatePasswordCreationStatus returns at once, so typing cannot unlock inputs
     * during a pending request. It is cleared by onDataError or by a full clear.
     */
    private boolean mRegistrationRunning;

    TextView mInvalidErrorView;
    private TextView mNotEqualErrorView;
    private String mInvalidErrorString, mNotEqualErrorString;

    public CreatePasswordPage(ViewGroup root, EnterPagePresenter presenter, EnterPageController controller) {
        super(root, presenter, controller);
    }

    @Override
    protected void init() {
        super.init();

        mCreatePassEdit = (EditText) mContent.findViewById(R.id.create_password_edit_text);
        mRepeatPassEdit = (EditText) mContent.findViewById(R.id.repeat_password_edit_text);

        // Full pixel width of the strength bar; the presenter's strength fraction is multiplied by
        // it.
        mPasswordProgressWidth = mContent.getResources().getDimensionPixelSize(R.dimen.password_edit_text_field_max_width);
        mPasswordProgressBackground = mContent.findViewById(R.id.password_progress_background);
        mPasswordProgress = mContent.findViewById(R.id.password_progress);
        // Cached once and mutated in place on every status update, then reassigned to the bar
        // view.
        mProgressLayoutParams = mPasswordProgress.getLayoutParams();

        mInvalidErrorView = (TextView) mContent.findViewById(R.id.password_error_text_view);
        mNotEqualErrorView = (TextView) mContent.findViewById(R.id.password_error_equal_text_view);

        // One watcher serves both fields, so an edit in either one recomputes the whole status.
        TextWatcher passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePasswordCreationStatus();
            }
        };

        mCreatePassEdit.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's Next action or a hardware Enter press. It consumes the
                // event even when the repeat field is disabled, so focus then stays on the first
                // field.
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (mRepeatPassEdit.isEnabled()) {
                        mRepeatPassEdit.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        mRepeatPassEdit.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both fields must be non-empty before Go or Enter submits. onButtonClick then
                // applies its own check on the button's enabled state.
                if (mCreatePassEdit.getText().length() > 0 &&
                        mRepeatPassEdit.getText().length() > 0 &&
                        (actionId == EditorInfo.IME_ACTION_GO ||
                                event != null &&
                                        event.getAction() == KeyEvent.ACTION_DOWN &&
                                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onButtonClick();
                    return true;
                }
                return false;
            }
        });

        mCreatePassEdit.addTextChangedListener(passwordWatcher);
        mRepeatPassEdit.addTextChangedListener(passwordWatcher);

        mCreatePassEdit.setOnClickListener(this);
        mRepeatPassEdit.setOnClickListener(this);

        // Gaining focus in either field scrolls the page down, the same as a click does in
        // onClick.
        final OnFocusChangeListener onFocusChangeListener  = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    scrollDown();
                }
            }
        };
        mCreatePassEdit.setOnFocusChangeListener(onFocusChangeListener);
        mRepeatPassEdit.setOnFocusChangeListener(onFocusChangeListener);

        setTitles(R.string.enter_password_title, R.string.enter_password_text, R.string.button);
    }

    @Override
    public void onClick(final View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.create_password_edit_text:
            case R.id.repeat_password_edit_text:
                scrollDown();
                break;
        }
    }

    @Override
    protected void onButtonClick() {
        // Keyboard submission also reaches here, so a disabled button blocks a submit that the
        // repeat field's listener let through.
        if (!mButton.isEnabled()) return;
        ViewUtils.hideSoftKeyboard(mCreatePassEdit);
        setButtonProgressVisibility(true, true);
        setInputsEnabled(false);
        // Set after the inputs are locked, so the text-change path stops undoing that lock until
        // the presenter responds.
        mRegistrationRunning = true;
        mPresenter.registerEmail(mCreatePassEdit.getText().toString(), mRepeatPassEdit.getText().toString());
    }

    @Override
    public void show() {
        // After the base show, stored colours, enabled states, button progress and bar state are
        // reapplied. The status is then recomputed from the current text.
        super.show();
        setActualEditTextColor(mCreatePassEdit);
        setActualEditTextColor(mRepeatPassEdit);
        setActualTextEnabled(mCreatePassEdit);
        setActualTextEnabled(mRepeatPassEdit);
        setActualButtonProgressVisibility();
        setPasswordProgressEnabled(mPasswordProgressEnabled);
        updatePasswordCreationStatus();
    }

    @Override
    protected void clear(final boolean fullClear) {
        super.clear(fullClear);
        // A partial clear keeps the typed passwords and the running flag. Only a full clear resets
        // both.
        if (fullClear) {
            mRegistrationRunning = false;
            clearInputs();
        }
    }

    @Override
    public void onDataLoaded(final int successType) {
        // successType is one-based: 1 selects the first SuccessType constant. A value of 0, or one
        // above the constant count, throws an index exception. Only AUTH_OK causes a visible
        // change here.
        switch (EnterPage.SuccessType.values()[successType - 1]) {
            case AUTH_OK:
                showSuccess();
                break;
        }
    }

    @Override
    public void onDataError(final int errorType, final String message, final int errorStringId) {
        // Cleared before the switch so the updatePasswordCreationStatus calls below are not
        // skipped by its guard.
        mRegistrationRunning = false;
        // errorType is one-based like successType. Each case unlocks the inputs again, but only
        // load and auth failures also wipe the typed text.
        switch (EnterPage.ErrorType.values()[errorType - 1]) {
            case LOAD_DATA_ERROR:
            case AUTH_FAILED:
                clearInputs();
                setInputsEnabled(true);
                setButtonProgressVisibility(false, false);
                break;
            // A non-empty server message wins; otherwise the resource string for errorStringId is
            // shown.
            case CREATED_PASSWORD_INVALID:
                setInputsEnabled(true);
                updatePasswordCreationStatus();
                mInvalidErrorView.setText(TextUtils.isEmpty(message) ? mContent.getResources().getString(errorStringId) : message);
                switchInvalidErrorView(true);
                break;

            case PASSWORDS_ARE_NOT_EQUAL:
                setInputsEnabled(true);
                updatePasswordCreationStatus();
                mNotEqualErrorView.setText(TextUtils.isEmpty(message) ? mContent.getResources().getString(errorStringId) : message);
                // Scrolls first so the not-equal label, which sits below the fields, is on screen
                // as it fades in.
                scrollDown();
                switchNotEqualErrorView(true);
                break;
        }
    }

    private void switchNotEqualErrorView(final boolean enabled) {
        // Repeated calls with the same state do nothing, which avoids restarting the fade on every
        // keystroke.
        if (mNotEqualErrorViewVisible != enabled) {
            mNotEqualErrorViewVisible = enabled;

            final float startAlpha, endAlpha;

            if (enabled) {
                startAlpha = 0f;
                endAlpha = 1f;
            } else {
                startAlpha = 1f;
                endAlpha = 0f;
            }

            final ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(mNotEqualErrorView, View.ALPHA, startAlpha, endAlpha);
            final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
            fadeAnimation.setInterpolator(decelerateInterpolator);

            fadeAnimation.setDuration(250);

            fadeAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Made visible at start so the fade-in can be seen. On hide it becomes
                    // INVISIBLE only at the end, so the label keeps its layout space and nothing
                    // below it moves.
                    if (enabled) {
                        mNotEqualErrorView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!enabled) {
                        mNotEqualErrorView.setVisibility(View.INVISIBLE);
                    }
                }
            });

            fadeAnimation.start();
        }
    }

    private void switchInvalidErrorView(final boolean enabled) {
        if (mInvalidErrorViewVisible != enabled) {
            mInvalidErrorViewVisible = enabled;

            // The strength bar is disabled while the invalid error is shown and re-enabled when
            // the error hides.
            setPasswordProgressEnabled(!enabled);

            final Resources resources = mContent.getResources();
            final int maxHeight = resources.getDimensionPixelSize(R.dimen.password_error_text_view_height);
            // Showing animates the height from 0 to the dimension value, hiding from that value to
            // 0. The height shift is why this label uses GONE and not INVISIBLE.
            final int startHeight = enabled ? 0 : maxHeight;
            final int endHeight = enabled ? maxHeight : 0;

            final float startAlpha, endAlpha;

            if (enabled) {
                startAlpha = 0f;
                endAlpha = 1f;
            } else {
                startAlpha = 1f;
                endAlpha = 0f;
            }

            final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

            final ValueAnimator heightAnimation = ValueAnimator.ofInt(startHeight, endHeight);
            heightAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (enabled) {
                        mInvalidErrorView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!enabled) {
                        mInvalidErrorView.setVisibility(View.GONE);
                    }
                    // Runs after both showing and hiding, because the page height changed either
                    // way.
                    scrollDown();
                }
            });
            heightAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mInvalidErrorView.setHeight((Integer) animation.getAnimatedValue());
                }
            });
            heightAnimation.setInterpolator(decelerateInterpolator);

            final ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(mInvalidErrorView, View.ALPHA, startAlpha, endAlpha);
            fadeAnimation.setInterpolator(decelerateInterpolator);

            final AnimatorSet animationSet = new AnimatorSet();
            // The set's duration applies to both child animators, so the height and the fade
            // finish together after 250 ms.
            animationSet.setDuration(250);

            animationSet.playTogether(heightAnimation, fadeAnimation);

            animationSet.start();
        }
    }

    private void setInputsEnabled(final boolean enabled) {
        setTextEnabled(mCreatePassEdit, enabled);
        // The repeat field is always locked here. Only updatePasswordCreationStatus unlocks it,
        // after the first password is judged valid.
        setTextEnabled(mRepeatPassEdit, false);
        if (enabled) {
            mPasswordProgress.setVisibility(View.VISIBLE);
            mPasswordProgressBackground.setVisibility(View.VISIBLE);
        } else {
            mPasswordProgress.setVisibility(View.INVISIBLE);
            mPasswordProgressBackground.setVisibility(View.INVISIBLE);
        }
    }

    private void clearInputs() {
        clearEditText(mCreatePassEdit);
        clearEditText(mRepeatPassEdit);
        // Focus returns to the first field, and the error labels are set directly with no
        // animation.
        mCreatePassEdit.requestFocus();
        mPasswordProgressEnabled = true;
        mInvalidErrorView.setVisibility(View.GONE);
        mNotEqualErrorView.setVisibility(View.INVISIBLE);
    }

    private void updatePasswordCreationStatus() {
        // Skipped during a pending request; otherwise the first field is unlocked on every run.
        if (mRegistrationRunning) return;
        setTextEnabled(mCreatePassEdit, true);

        final String defaultPassword = mCreatePassEdit.getText().toString();
        final Pair<Float, Boolean> result = mPresenter.checkCreatedPasswordIsValid(mContent.getContext(), defaultPassword);

        // For example, a strength value of 0.5 with a 300-pixel maximum gives a 150-pixel bar. The
        // cast truncates any fraction of a pixel.
        mProgressLayoutParams.width = (int) (result.first * mPasswordProgressWidth);
        mPasswordProgress.setLayoutParams(mProgressLayoutParams);

        // The invalid error is hidden once the field is empty or valid. For non-empty invalid text
        // it stays as it was, because only onDataError shows it.
        if (TextUtils.isEmpty(defaultPassword) || result.second) {
            switchInvalidErrorView(false);
        }

        // The repeat field and the equality check apply only when the first password is valid and
        // its field is enabled.
        if (result.second && mCreatePassEdit.isEnabled()) {
            setTextEnabled(mRepeatPassEdit, true);

            final String repeatPassword = mRepeatPassEdit.getText().toString();
            final boolean passwordsIsEqual = mPresenter.checkPasswordsAreEqual(defaultPassword, repeatPassword);

            // The not-equal label hides once the repeat text is empty or matches. A mismatch never
            // shows it here; only the presenter's error does.
            if (TextUtils.isEmpty(repeatPassword) || passwordsIsEqual) {
                switchNotEqualErrorView(false);
            }

            // The equality result is passed on here, so the button state tracks whether both
            // entries match.
            setButtonProgressVisibility(false, passwordsIsEqual);

        } else {
            // An invalid or locked first password clears and locks the repeat field and hides its
            // error. Clearing the repeat text fires the shared watcher again.
            mRepeatPassEdit.getText().clear();
            switchNotEqualErrorView(false);
            setTextEnabled(mRepeatPassEdit, false);
            setButtonProgressVisibility(false, false);
        }

    }

    private void setPasswordProgressEnabled(final boolean enabled) {
        mPasswordProgressBackground.setEnabled(enabled);
        mPasswordProgress.setEnabled(enabled);
        // Stored so show() can reapply the same bar state later.
        mPasswordProgressEnabled = enabled;
    }

    @Override
    protected void saveInstanceState() {
        // Captures texts and error messages so restoreInstanceState can put them back into the
        // views.
        mCreatePassString = mCreatePassEdit.getText().toString();
        mRepeatPassString = mRepeatPassEdit.getText().toString();
        mInvalidErrorString = mInvalidErrorView.getText().toString();
        mNotEqualErrorString = mNotEqualErrorView.getText().toString();
    }

    @Override
    public void onShowAnimationFinish() {
        super.onShowAnimationFinish();
        // The keyboard is raised only when the first field is enabled, so it stays hidden during a
        // pending registration.
        if (mCreatePassEdit.isEnabled()) {
            mCreatePassEdit.requestFocus();
            ViewUtils.showSoftKeyboard(mCreatePassEdit, true);
        }
    }

    @Override
    protected void restoreInstanceState() {
        mCreatePassEdit.setText(mCreatePassString);
        mRepeatPassEdit.setText(mRepeatPassString);
        setActualEditTextColor(mCreatePassEdit);
        setActualEditTextColor(mRepeatPassEdit);
        mInvalidErrorView.setText(mInvalidErrorString);
        mNotEqualErrorView.setText(mNotEqualErrorString);
        // Visibility comes from the remembered flags, not from any animation. The invalid label
        // uses GONE and the not-equal label uses INVISIBLE, as in their switch methods.
        mInvalidErrorView.setVisibility(mInvalidErrorViewVisible ? View.VISIBLE : View.GONE);
        mNotEqualErrorView.setVisibility(mNotEqualErrorViewVisible ? View.VISIBLE : View.INVISIBLE);
        // Cleared so a later restore without a new save puts null into the fields.
        mCreatePassString = null;
        mRepeatPassString = null;
        mInvalidErrorString = null;
        mNotEqualErrorString= null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.page_register_password;
    }

    @Override
    public EnterPageFragment.PageType getPageType() {
        return EnterPageFragment.PageType.CREATE_PASSWORD;
    }

    @Override
    protected String getCurrentPage() {
        return "reg_mail";
    }

}
