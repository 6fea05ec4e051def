/*
 * Base class for one step of a multi-page sign-in flow. It inflates a layout, binds the title,
 * subtitle, action button, spinner and success mark, and passes button clicks to the subclass's
 * onButtonClick. The owning fragment adds and removes the view through show and hide, and rebuilds
 * it through beforeConfigurationChanged followed by onConfigurationChanged. The error colour,
 * button, progress and text flags are stored when set, so subclasses can reapply them to freshly
 * inflated views through the setActual methods.
 */
package ru.valvonex.client.material.viewmodel.enterpage;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.EnterPageListener;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.utils.Assert;

public abstract class EnterPage implements View.OnClickListener, EnterPageListener, IEnterPage {

    protected final EnterPagePresenter mPresenter;
    protected final EnterPageController mController;

    /**
     * Root of the inflated layout, replaced on every init, so child views fetched before a
     * configuration change go stale afterwards.
     */
    protected View mContent;
    protected TextView mSubtitleText;
    private ViewGroup mContainer;
    /**
     * Set only when the container's direct parent is a ScrollView; otherwise it stays null and
     * scrollDown does nothing.
     */
    private ScrollView mScrollView;
    private Runnable mScrollTask;
    private TextView mTitleText;
    protected Button mButton;
    private View mSuccess;
    private ProgressBar mProgressBar;

    /**
     * Last values applied through the setters, so the setActual methods can reapply them after
     * init re-inflates; mTextIsEnabled starts true so text counts as enabled until a setter says
     * otherwise.
     */
    private boolean mIsError;
    private boolean mButtonIsEnabled;
    private boolean mProgressIsVisible;
    private boolean mTextIsEnabled = true;

    public EnterPage(final ViewGroup container,
                     final EnterPagePresenter presenter,
                     final EnterPageController controller) {
        mContainer = container;
        mPresenter = presenter;
        mController = controller;

        // Runs from the constructor, so subclass overrides of init and getLayoutId execute before
        // the subclass's own field initializers.
        init();
    }

    protected void init() {
        // Inflated without a parent, so nothing is attached to the container until show adds it.
        mContent = View.inflate(mContainer.getContext(), getLayoutId(), null);
        Assert.assertNotNull(mContent);
        final ViewParent parent = mContainer.getParent();
        if (parent instanceof ScrollView) {
            mScrollView = (ScrollView)parent;
        }
        mTitleText = (TextView) mContent.findViewById(R.id.title);
        mSubtitleText = (TextView) mContent.findViewById(R.id.subtitle);
        mButton = (Button) mContent.findViewById(R.id.button);
        mButton.setOnClickListener(this);
        mSuccess = mContent.findViewById(R.id.success_check);
        mProgressBar = (ProgressBar) mContent.findViewById(R.id.progress_bar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Built anew on each init; scrollDown cancels an earlier posting by this same object, and
        // the scroll target is the content's height read when the task runs.
        mScrollTask  = () -> {
            if (mScrollView != null) {
                mScrollView.smoothScrollTo(mContent.getScrollX(), mContent.getHeight());
            }
        };
    }

    /**
     * A value of -1 keeps whatever text the layout already holds for that view, and the null
     * checks let layouts omit any of the three views.
     */
    protected final void setTitles(final int titleId, final int subtitleId, final int buttonId) {
        if (mTitleText != null && titleId != -1) {
            mTitleText.setText(titleId);
        }
        if (mSubtitleText != null && subtitleId != -1) {
            mSubtitleText.setText(subtitleId);
        }
        if (mButton != null && buttonId != -1) {
            mButton.setText(buttonId);
        }
    }

    @Override
    public final void beforeConfigurationChanged() {
        saveInstanceState();
        mContainer.removeView(mContent);
    }

    @Override
    public final void onConfigurationChanged(final ViewGroup container) {
        mContainer = container;
        init();
        restoreInstanceState();
    }

    @Override
    public void show() {
        mPresenter.setEnterPageListener(this);
        mContainer.addView(mContent);
        mPresenter.onPageShow(getCurrentPage());
        scrollDown();
    }

    @Override
    public final void hide(boolean clearInputs) {
        clear(clearInputs);
        mContainer.removeView(mContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button: {
                onButtonClick();
                break;
            }
        }
    }

    protected final void setButtonEnabled(final boolean enabled) {
        mButtonIsEnabled = enabled;
        mButton.setEnabled(enabled);
    }

    @Override
    public void onDataError(int code, String message, int defaultMessageId) {
    }

    protected final void hideButton() {
        mButton.setVisibility(View.INVISIBLE);
    }

    /**
     * While the spinner shows, the button is disabled and its text shrunk to size 0 so only the
     * spinner is seen. Otherwise enabledIfNotVisible sets the enabled state and the size is
     * restored from a dimension resource, unit 0 being TypedValue.COMPLEX_UNIT_PX to match
     * getDimensionPixelSize.
     */
    protected final void setButtonProgressVisibility(final boolean visible, final boolean enabledIfNotVisible) {
        mProgressIsVisible = visible;
        if (visible) {
            setButtonEnabled(false);
            mButton.setTextSize(0, 0);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            setButtonEnabled(enabledIfNotVisible);
            final int textSize = mContainer.getResources().getDimensionPixelSize(2131166506);
            mButton.setTextSize(0, textSize);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Because the visible branch stores mButtonIsEnabled as false, a page rebuilt mid-request
     * comes back with the spinner and a disabled button.
     */
    protected final void setActualButtonProgressVisibility(){
        setButtonProgressVisibility(mProgressIsVisible, mButtonIsEnabled);
    }

    /**
     * INVISIBLE keeps the button's space so the layout does not shift; the controller is asked to
     * close 500 ms later through the success view's message queue.
     */
    protected void showSuccess() {
        hideButton();
        mProgressBar.setVisibility(View.GONE);
        mSuccess.setVisibility(View.VISIBLE);
        mSuccess.postDelayed(() -> mController.closeFragment(), 500);
    }

    /**
     * Removing the pending task first means rapid calls collapse into one scroll, 300 ms after the
     * last call.
     */
    protected final void scrollDown() {
        if (mScrollView == null) {
            return;
        }
        mScrollView.removeCallbacks(mScrollTask);
        mScrollView.postDelayed(mScrollTask, 300);
    }

    protected final void setSubtitleText(final String text) {
        mSubtitleText.setText(text);
    }

    protected final void setSubtitleTextColor(final boolean error) {
        mIsError = error;
        // mIsError is shared with setEditTextColor, so whichever of the two ran last decides what
        // setActualEditTextColor reapplies.
        mSubtitleText.setTextColor(getColor(error ? 2131099821 : 2131099980));
    }

    /**
     * Passed to the presenter's onPageShow each time the page is shown.
     */
    protected abstract String getCurrentPage();

    @Override
    public final View getContent() {
        return mContent;
    }

    protected final void setActualEditTextColor(final EditText editText) {
        setEditTextColor(editText, mIsError);
    }

    protected final void setEditTextColor(final EditText editText, final boolean error) {
        mIsError = error;
        editText.setTextColor(getColor(error ? 2131099821 : 2131099993));
    }

    protected final void setTextEnabled(final TextView text, final boolean enabled) {
        mTextIsEnabled = enabled;
        text.setEnabled(enabled);
    }

    protected final void setActualTextEnabled(final TextView text) {
        setTextEnabled(text, mTextIsEnabled);
    }

    protected static void clearEditText(final EditText editText) {
        editText.getText().clear();
    }

    /**
     * Subclasses extend this to empty their fields; with false nothing is reset, so a revisited
     * page keeps its error state.
     */
    protected void clear(boolean clearInputs) {
        if (clearInputs) {
            mIsError = false;
        }
    }

    /**
     * Uses the content's context, so init must have run first.
     */
    protected final int getColor(int id) {
        return mContent.getContext().getResources().getColor(id);
    }

    /**
     * When true, the fragment pushes this page's type onto its back stack on a forward move away
     * from it; returning false leaves the page out of back navigation.
     */
    @Override
    public boolean addToBackStackNeeded() {
        return true;
    }

    /**
     * The fragment calls this when the slide-in ends, or straight after show when no animation
     * runs.
     */
    @Override
    public void onShowAnimationFinish() {
        //do nothing
    }

    protected abstract int getLayoutId();

    protected abstract void onButtonClick();

    /**
     * Called before the old views are detached; restoreInstanceState runs after init has created
     * the new ones.
     */
    protected abstract void saveInstanceState();

    protected abstract void restoreInstanceState();

    /**
     * Error codes as plain ints from 1 to 8 with no gaps; values returns a copy, so callers cannot
     * change the shared array.
     */
    public static final class ErrorType {
        public static final int LOAD_DATA_ERROR = 1;
        public static final int LOGIN_INVALID = 2;
        public static final int AUTH_FAILED = 3;
        public static final int CREATED_PASSWORD_INVALID = 4;
        public static final int PASSWORDS_ARE_NOT_EQUAL = 5;
        public static final int RESET_PASSWORD_FAILED = 6;
        public static final int UNABLE_SEND_SMS = 7;
        public static final int SMS_RATE_LIMIT_EXCEEDED = 8;
        private static final int[] VALUES = {LOAD_DATA_ERROR, LOGIN_INVALID, AUTH_FAILED,
                CREATED_PASSWORD_INVALID, PASSWORDS_ARE_NOT_EQUAL, RESET_PASSWORD_FAILED,
                UNABLE_SEND_SMS, SMS_RATE_LIMIT_EXCEEDED};

        public static int[] values() {
            return VALUES.clone();
        }

        protected ErrorType() {}
    }

    /**
     * Success codes from 1 to 7 with no gaps, with the same copying values method as ErrorType.
     */
    public static final class SuccessType {
        public static final int LOGIN_VERIFIED = 1;
        public static final int AUTH_OK = 2;
        public static final int RESTORE_PASSWORD_OK = 3;
        public static final int SMS_SENT = 4;
        public static final int SMS_AWAIT = 5;
        public static final int SMS_READY = 6;
        public static final int SMS_LEFT_CHANGE = 7;
        private static final int[] VALUES = {LOGIN_VERIFIED, AUTH_OK, RESTORE_PASSWORD_OK,
                SMS_SENT, SMS_AWAIT, SMS_READY, SMS_LEFT_CHANGE};

        public static int[] values() {
            return VALUES.clone();
        }

        protected SuccessType() {}
    }
}
