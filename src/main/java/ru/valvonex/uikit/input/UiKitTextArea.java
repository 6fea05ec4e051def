/*
 * A framed multi-line text input whose placeholder sits low while the area is empty and unfocused,
 * and is raised and resized otherwise. Styled attributes fill the color fields, initLayout
 * inflates the children and builds the background from them, and init wires the text and focus
 * listeners that move the placeholder. The State enum holds the look: focus changes, setEnabled
 * and state restore set mCurrentState and call its apply, while mStateBeforeDisable remembers the
 * focus state to return to after a disable. Text, selection and both states travel through a
 * Bundle across save and restore, and data binding reads and watches the text through the static
 * adapters.
 */
package ru.valvonex.uikit.input;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.uikit.ColorAnimatedDrawable;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ViewUtils;

/**
 * Declares inputText as a two-way bindable attribute. The static getInputText and setListener
 * adapters below supply the read side and the change event.
 */
@InverseBindingMethods({
        @InverseBindingMethod(type = UiKitTextArea.class, attribute = "inputText"),
})
public final class UiKitTextArea extends FrameLayout {

    // Child views found in the inflated layout by initLayout. The State values and the rearrange
    // methods change their colors, padding and styles directly.
    public UiKitTextView mPlaceHolderView;
    public View mStripeView;
    public StyleableEditText mInputTextView;

    // Colors from styled attributes. Each is 0 when its attribute is missing or the view is built
    // from code. initLayout reads them, so they must be set before it runs.
    public int mFillColor = 0;
    public int mTextColor = 0;
    public int mPlaceholderColor = 0;
    public int mStripeColor = 0;

    public int mFocusedFillColor = 0;
    public int mFocusedTextColor = 0;
    public int mFocusedPlaceholderColor = 0;
    public int mFocusedStripeColor = 0;

    // Top padding of the placeholder when it rests low (initial) and when it is raised above typed
    // text (rearranged).
    public int mInitialPadTop;
    public int mRearrangedPadTop;

    // Animation lengths: In is used for raising the placeholder, and Out for lowering it and for
    // every background tint change.
    public int mTransitionDurationIn;
    public int mTransitionDurationOut;

    // Placeholder sizes are read as integer resources and animated as floats by
    // rearrangeFontScaleAnimation.
    public int mInitialPlaceholderTextSize;
    public int mRearrangedPlaceholderTextSize;
    // Kept so that a new size or padding animation can cancel one still running, instead of both
    // updating the placeholder.
    public ValueAnimator mFontSizeValueAnimator;

    public int mInputPaddingStart;
    public int mInputPaddingEnd;
    public ValueAnimator mPaddingAnimation;

    // Alpha applied by DISABLED. It defaults to 1, which leaves a disabled area looking unchanged.
    public float mDisabledGlobalOpacity;
    // Set by DISABLED and cleared by setEnabled(true). While it is true, onInterceptTouchEvent
    // keeps touches from reaching the input.
    public boolean mShouldInterceptAllTouch = false;
    // Focus-derived state to return to on re-enabling. It is null until the first disable, and
    // focus changes that happen while disabled are written here instead of into mCurrentState.
    public State mStateBeforeDisable;

    public OnInputFocusChangeListener mOnInputFocusChangeListener;

    public State mCurrentState = State.DEFAULT;

    // Reads no attributes and calls only initLayout. Colors stay 0, and the text watcher, the
    // focus listener and the initial placeholder placement done by init are not set up.
    public UiKitTextArea(final Context context) {
        super(context);
        initLayout(context);
    }

    public UiKitTextArea(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UiKitTextArea(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // Data binding calls this after the change event from setListener, to copy the current text
    // back into the bound field.
    @InverseBindingAdapter(attribute = "inputText")
    public static String getInputText(UiKitTextArea textArea) {
        return textArea.getInputTextView().getText().toString();
    }

    // Each call adds another watcher, and none are removed. A null listener adds nothing. Firing
    // on afterTextChanged means every edit, including setInputText with non-null text, notifies
    // the binding.
    @BindingAdapter("inputTextAttrChanged")
    public static void setListener(UiKitTextArea textArea, final InverseBindingListener inverseBindingListener) {
        if (inverseBindingListener != null) {
            textArea.getInputTextView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    inverseBindingListener.onChange();
                }
            });
        }
    }

    // Attributes are read before initLayout because initLayout applies the color fields to the
    // children and the background. Reversing the order would leave those colors at 0.
    public void init(Context context, AttributeSet attrs) {
        String placeholderText = null;
        String inputText = null;

        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UiKitTextArea);
            try {
                mFillColor = ta.getColor(R.styleable.UiKitTextArea_fillColor, 0);
                mTextColor = ta.getColor(R.styleable.UiKitTextArea_textColor, 0);
                mPlaceholderColor = ta.getColor(R.styleable.UiKitTextArea_placeholderColor, 0);
                mStripeColor = ta.getColor(R.styleable.UiKitTextArea_stripeColor, 0);

                mFocusedFillColor = ta.getColor(R.styleable.UiKitTextArea_focusedFillColor, 0);
                mFocusedTextColor = ta.getColor(R.styleable.UiKitTextArea_focusedTextColor, 0);
                mFocusedPlaceholderColor = ta.getColor(R.styleable.UiKitTextArea_focusedPlaceholderColor, 0);
                mFocusedStripeColor = ta.getColor(R.styleable.UiKitTextArea_focusedStripeColor, 0);

                mDisabledGlobalOpacity = ta.getFloat(R.styleable.UiKitTextArea_disabledGlobalOpacity, 1);

                placeholderText = ta.getString(R.styleable.UiKitTextArea_placeholderText);
                inputText = ta.getString(R.styleable.UiKitTextArea_inputText);
            } finally {
                // Recycling in finally releases the TypedArray even when a lookup throws.
                ta.recycle();
            }
        }

        initLayout(context);

        // Places the placeholder for the starting input before any listener exists.
        rearrangeNoAnimation();

        // Places the placeholder again on every edit, without animation, so text set while
        // unfocused raises it at once.
        mInputTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                rearrangeNoAnimation();
            }
        });

        // Switches between default and focused look and notifies the external listener
        mInputTextView.setOnFocusChangeListener(((v, hasFocus) -> {
            // While disabled, the focus result is only remembered. For example, DISABLED's
            // clearFocus makes this fire with hasFocus false, so re-enabling an area that was
            // focused returns to DEFAULT.
            final State focusState = hasFocus ? State.FOCUSED : State.DEFAULT;
            if (mCurrentState == State.DISABLED) {
                mStateBeforeDisable = focusState;
            } else {
                mCurrentState = focusState;
            }

            // Posted, so the look changes after the focus change has been handled. It is skipped
            // while the area is not VISIBLE, and when disabled it reapplies DISABLED.
            v.post(() -> {
                if (this.getVisibility() == VISIBLE) {
                    mCurrentState.apply(this);

                    rearrangeAnimation();
                }
            });

            // The external listener runs right away, before the posted look change, and receives
            // the current text.
            if (mOnInputFocusChangeListener != null) {
                mOnInputFocusChangeListener.onFocusChange(v, hasFocus, mInputTextView.getText().toString());
            }
        }));

        // Set last so the text change passes through the watcher registered above. Null values
        // leave what the layout already shows.
        setPlaceholderText(placeholderText);
        setInputText(inputText);
    }

    // Inflates the layout into this view, styles the children, reads dimensions and durations, and
    // installs the tinted background. Every constructor goes through it.
    public void initLayout(Context context) {
        Resources resources = context.getResources();

        LayoutInflater.from(context).inflate(R.layout.uikit_text_area, this);

        mInputTextView = findViewById(R.id.input_text);
        mInputTextView.setStyle(R.style.textAreaInitialTextTypo);
        mInputTextView.setTextColor(mTextColor);

        mPlaceHolderView = findViewById(R.id.placeholder);
        mPlaceHolderView.setStyle(R.style.textAreaInitialPlaceholderTypo);
        mPlaceHolderView.setTextColor(mPlaceholderColor);

        mStripeView = findViewById(R.id.stripe);
        mStripeView.setBackgroundColor(mStripeColor);

        mInitialPadTop = resources.getDimensionPixelSize(R.dimen.textAreaInitialPadTop);
        mRearrangedPadTop = resources.getDimensionPixelSize(R.dimen.textAreaRearrangedPadTop);

        mTransitionDurationIn = resources.getInteger(R.integer.textAreaTransitionDurationIn);
        mTransitionDurationOut = resources.getInteger(R.integer.textAreaTransitionDurationOut);

        mInitialPlaceholderTextSize = resources.getInteger(R.integer.textAreaInitialPlaceholderTextSize);
        mRearrangedPlaceholderTextSize = resources.getInteger(R.integer.textAreaRearrangedPlaceholderTextSize);
        final int rearrangedPlaceholderLineHeight = resources.getDimensionPixelOffset(R.dimen.textAreaRearrangedPlaceholderLineHeight);

        mInputPaddingStart = resources.getDimensionPixelSize(R.dimen.textAreaPaddingX);
        // Start and end read the same dimension, so the placeholder gets equal side padding.
        mInputPaddingEnd = resources.getDimensionPixelSize(R.dimen.textAreaPaddingX);

        // The input text sits below the raised placeholder
        mInputTextView.setPadding(
                mInputPaddingStart,
                mRearrangedPadTop + rearrangedPlaceholderLineHeight,
                mInputPaddingStart,
                0);
        mInputTextView.setStyle(R.style.inputRearrangedTextTypo);

        setMinimumHeight(resources.getDimensionPixelSize(R.dimen.textAreaMinHeight));

        // The State values cast getBackground() to ColorAnimatedDrawable to tint it, so replacing
        // this background elsewhere makes apply throw ClassCastException.
        ColorAnimatedDrawable drawable = new ColorAnimatedDrawable()
                .setColor(mFillColor)
                .setShape(ColorAnimatedDrawable.Shape.RECTANGLE,
                        resources.getDimensionPixelSize(R.dimen.textAreaRounding));
        setBackground(drawable);
    }

    // Replaces all input filters with a single length limit. A value of 0 or less changes nothing,
    // so it cannot remove a limit set earlier.
    public void setMaxLength(final int maxLength) {
        if (maxLength > 0) {
            InputFilter[] inputFilters = new InputFilter[1];
            inputFilters[0] = new InputFilter.LengthFilter(maxLength);
            mInputTextView.setFilters(inputFilters);
        }
    }

    // Exposes the inner field typed as EditText. The binding adapters use it to read the text and
    // watch edits.
    public EditText getInputTextView() {
        return mInputTextView;
    }

    // A null value keeps the current placeholder instead of clearing it.
    public void setPlaceholderText(final CharSequence placeholderText) {
        if (placeholderText != null) {
            mPlaceHolderView.setText(placeholderText);
        }
    }

    // Moves the cursor to the end, so after "abc" the selection is at 3. A null value keeps the
    // current text, and the placeholder is placed again either way.
    public void setInputText(final CharSequence inputText) {
        if (inputText != null) {
            mInputTextView.setText(inputText);
            mInputTextView.setSelection(inputText.length());
        }
        rearrangeNoAnimation();
    }

    public void setOnInputFocusChangeListener(final OnInputFocusChangeListener listener) {
        mOnInputFocusChangeListener = listener;
    }

    // Does not call super.setEnabled. Enabling acts only after a disable has stored
    // mStateBeforeDisable, and that stored state is kept afterwards, so a later setEnabled(true)
    // applies it again. Disabling an area that is already disabled does nothing.
    @Override
    public void setEnabled(final boolean enabled) {
        if (enabled && mStateBeforeDisable != null) {
            setAlpha(1);
            mShouldInterceptAllTouch = false;
            mCurrentState = mStateBeforeDisable;
            mCurrentState.apply(this);
        } else if (!enabled && mCurrentState != State.DISABLED) {
            mStateBeforeDisable = mCurrentState;
            mCurrentState = State.DISABLED;
            mCurrentState.apply(this);
        }
    }

    @Override
    public boolean isEnabled() {
        // Derived from the state rather than from the View enabled flag, which setEnabled never
        // changes.
        return mCurrentState != State.DISABLED;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to this view, so a disabled input can't be tapped.
        return mShouldInterceptAllTouch;
    }

    // Reverses onSaveInstanceState using the same Bundle keys. Any other Parcelable goes straight
    // to the superclass.
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {

            final Bundle bundle = (Bundle) state;
            final Parcelable superState = bundle.getParcelable("BUNDLE_SUPER_STATE");
            final String currentState = bundle.getString("BUNDLE_UI_KIT_INPUT_STATE");
            final String editTextText = bundle.getString("BUNDLE_EDIT_TEXT_TEXT");
            final String stateBeforeDisable = bundle.getString("BUNDLE_UI_KIT_INPUT_STATE_BEFORE_DISABLED");

            // The text is restored first so that the selection below is checked against the
            // restored length.
            if (editTextText != null) {
                setInputText(editTextText);
            }

            final int start = bundle.getInt("BUNDLE_CURSOR_START", -1);
            final int end = bundle.getInt("BUNDLE_CURSOR_END", -1);
            final int length = mInputTextView.length();

            // A saved selection of 5..5 over a 3-character text is skipped. A -1 from a field
            // without a selection fails the non-negative test.
            if (start >= 0 && end >= 0 && start <= length && end <= length) {
                mInputTextView.setSelection(start, end);
            }

            // The names come from State.name() in onSaveInstanceState, so valueOf matches them.
            if (stateBeforeDisable != null) {
                mStateBeforeDisable = State.valueOf(stateBeforeDisable);
            }

            if (currentState != null) {
                mCurrentState = State.valueOf(currentState);

                mCurrentState.apply(this);

                // A restored FOCUSED state also hands the input to ViewUtils.openKeyboardAndFocus.
                if (mCurrentState == State.FOCUSED) {
                    ViewUtils.openKeyboardAndFocus(mInputTextView, 0);
                }
            }
            rearrangeNoAnimation();

            // Unwraps the superclass state, so super receives what it saved rather than the
            // wrapper Bundle.
            state = superState != null ? superState : state;
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();

        final Bundle bundle = new Bundle();
        // Null when the area was never disabled. Restore then leaves mStateBeforeDisable unset.
        final String stateBeforeDisable = mStateBeforeDisable != null
                ? mStateBeforeDisable.name()
                : null;

        bundle.putParcelable("BUNDLE_SUPER_STATE", super.onSaveInstanceState());
        bundle.putString("BUNDLE_UI_KIT_INPUT_STATE", mCurrentState.name());
        bundle.putString("BUNDLE_UI_KIT_INPUT_STATE_BEFORE_DISABLED", stateBeforeDisable);
        bundle.putString("BUNDLE_EDIT_TEXT_TEXT", mInputTextView.getText().toString());
        // Selection ends are -1 when the field has no selection. Restore filters those out.
        bundle.putInt("BUNDLE_CURSOR_START", mInputTextView.getSelectionStart());
        bundle.putInt("BUNDLE_CURSOR_END", mInputTextView.getSelectionEnd());

        return bundle;
    }

    // Placeholder stays in place while the area is empty and unfocused, otherwise it is raised
    public void rearrangeNoAnimation() {
        // Uses the same test as rearrangeAnimation, so the two agree on where the placeholder
        // belongs.
        if (mInputTextView.length() == 0 && !mInputTextView.isFocused()) {
            mPlaceHolderView.setPadding(mInputPaddingStart, mInitialPadTop, mInputPaddingEnd, 0);
            mPlaceHolderView.setStyle(R.style.inputInitialPlaceholderTypo);
        } else {
            mPlaceHolderView.setPadding(mInputPaddingStart, mRearrangedPadTop, mInputPaddingEnd, 0);
            mPlaceHolderView.setStyle(R.style.inputRearrangedPlaceholderTypo);
        }
    }

    // Animated counterpart of rearrangeNoAnimation
    private void rearrangeAnimation() {
        if (mInputTextView.length() == 0 && !mInputTextView.isFocused()) {
            // Padding animates from wherever it is now, but the size starts from a fixed opposite
            // value. An interrupted transition therefore jumps in size but not in position.
            rearrangePaddingAnimation(mPlaceHolderView, mPlaceHolderView.getPaddingTop(), mInitialPadTop, mTransitionDurationOut);
            rearrangeFontScaleAnimation(mPlaceHolderView, mRearrangedPlaceholderTextSize, mInitialPlaceholderTextSize, mTransitionDurationOut);
        } else {
            rearrangePaddingAnimation(mPlaceHolderView, mPlaceHolderView.getPaddingTop(), mRearrangedPadTop, mTransitionDurationIn);
            rearrangeFontScaleAnimation(mPlaceHolderView, mInitialPlaceholderTextSize, mRearrangedPlaceholderTextSize, mTransitionDurationIn);
        }
    }

    // Equal sizes skip the animation. A running animator first loses its listeners and is
    // cancelled, so it stops driving the text view before the new one starts.
    public void rearrangeFontScaleAnimation(UiKitTextView textView, int startFontSize, int endFontSize, int duration) {
        if (startFontSize == endFontSize) {
            return;
        }

        if (mFontSizeValueAnimator != null && mFontSizeValueAnimator.isRunning()) {
            mFontSizeValueAnimator.removeAllUpdateListeners();
            mFontSizeValueAnimator.cancel();
        }

        mFontSizeValueAnimator = ValueAnimator.ofFloat(startFontSize, endFontSize);
        mFontSizeValueAnimator.setDuration(duration);
        mFontSizeValueAnimator.addUpdateListener(UiKitTextView.FONT_SIZE_ANIMATION_FUNCTION.apply(textView));
        mFontSizeValueAnimator.start();
    }

    // Returns early when the padding is already at the target, for example when more text is typed
    // while the placeholder is raised. Otherwise it animates the top padding, keeping left and
    // right and setting bottom to 0.
    public void rearrangePaddingAnimation(UiKitTextView textView, int start, int end, int duration) {
        if (start == end) {
            return;
        }

        if (mPaddingAnimation != null && mPaddingAnimation.isRunning()) {
            mPaddingAnimation.removeAllUpdateListeners();
            mPaddingAnimation.cancel();
        }

        mPaddingAnimation = ValueAnimator.ofInt(start, end);
        mPaddingAnimation.setDuration(duration);
        mPaddingAnimation.addUpdateListener(animation -> {
            final int currentPadding = (int) animation.getAnimatedValue();

            textView.setPadding(
                    textView.getPaddingLeft(),
                    currentPadding,
                    textView.getPaddingRight(),
                    0);
        });
        mPaddingAnimation.start();
    }

    // Called from the focus listener with the input view, the new focus flag and the text at that
    // moment.
    public interface OnInputFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus, String text);
    }

    // Each constant applies one look. DEFAULT and FOCUSED differ only in which color fields they
    // read, and both tint the background over mTransitionDurationOut.
    public enum State implements StateApplier {
        DEFAULT {
            @Override
            public void apply(final UiKitTextArea textArea) {
                final int transitionDuration = textArea.mTransitionDurationOut;
                final int fillColor = textArea.mFillColor;

                ((ColorAnimatedDrawable) textArea.getBackground()).animateTintIfNeed(transitionDuration, fillColor);

                final int textColor = textArea.mTextColor;
                final int placeholderColor = textArea.mPlaceholderColor;
                final int stripeColor = textArea.mStripeColor;

                textArea.mInputTextView.setTextColor(textColor);
                textArea.mPlaceHolderView.setTextColor(placeholderColor);
                textArea.mStripeView.setBackgroundColor(stripeColor);
            }
        },
        FOCUSED {
            @Override
            public void apply(final UiKitTextArea textArea) {
                final int transitionDuration = textArea.mTransitionDurationOut;
                final int fillColor = textArea.mFocusedFillColor;

                ((ColorAnimatedDrawable) textArea.getBackground()).animateTintIfNeed(transitionDuration, fillColor);

                final int textColor = textArea.mFocusedTextColor;
                final int placeholderColor = textArea.mFocusedPlaceholderColor;
                final int stripeColor = textArea.mFocusedStripeColor;

                textArea.mInputTextView.setTextColor(textColor);
                textArea.mPlaceHolderView.setTextColor(placeholderColor);
                textArea.mStripeView.setBackgroundColor(stripeColor);
            }
        },
        /**
         * Leaves the colors as they were and only dims the area, blocks touches and drops focus.
         * setEnabled(true) restores alpha 1 and touch handling.
         */
        DISABLED {
            @Override
            public void apply(final UiKitTextArea textArea) {
                textArea.setAlpha(textArea.mDisabledGlobalOpacity);
                textArea.mShouldInterceptAllTouch = true;
                textArea.mInputTextView.clearFocus();
            }
        }
    }

    // The contract the State constants implement. apply takes the area whose fields it reads and
    // writes.
    public interface StateApplier {
        void apply(UiKitTextArea model);
    }

}
