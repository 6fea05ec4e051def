/*
 * Shows a row of digit cells that mirror a numeric code typed into an EditText laid over them,
 * with a loader that can replace the input. Typed text reaches mTextWatcher. It clears the error
 * flag when the code changes, reports a complete code to the ready listener, and passes the text
 * to updateText. updateText stores mCode and calls updateCodeInput, which repaints the cells from
 * mCode, mIsPassword and mIsError. mCountElements sets the cell array size, the filter length and
 * the full-code check, so setCountElements rebuilds all three together.
 */
package ru.valvonex.uikit.input;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import java.util.ArrayList;

import ru.valvonex.dskt.DsGravity;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitCounter;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Lets two-way data binding read the code attribute through getCode, with bindingAttrChanged as
 * the change event.
 */
@InverseBindingMethods({@InverseBindingMethod(type = UiKitCodeInput.class, attribute = "code", event = "bindingAttrChanged", method = "getCode")})
public class UiKitCodeInput extends FrameLayout
{
    private EditText mEditText;
    private int mErrorItemColor;
    private int mFilledItemColor;
    private int mFocusedItemColor;
    private int mGravity;
    private int mItemHeight;
    private int mItemItemGap;

    private int mItemWidth;
    private UiKitCounter mLoader;
    private LinearLayout mNumbersLayout;
    private int mSidesPadding;
    private int mUnfilledItemColor;
    // Cell count and the length at which the ready listener fires and error colouring applies; it
    // stays 6 when no attributes are given.
    public int mCountElements = 6;
    private OnCodeInputReadyListener mOnCodeInputReadyListener;
    // The length filter's isMaxLengthOff hook returns this flag, and a full code is painted in the
    // error colour while it is set.
    public boolean mIsError = false;
    private UiKitTextView[] mNumbers;
    // Last code passed through updateText; the cells are drawn from this value, not from the
    // EditText.
    public CharSequence mCode = "";
    private boolean mIsPassword = false;
    // Runs only for edits not made by updateText, which detaches it first, so its own call to
    // updateText does not loop back here.
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(final Editable pEditable) {
            final String code = pEditable.toString();
            if (!mCode.equals(code)) mIsError = false;

            // Fires only on the exact length: with 6 cells, typing the sixth digit reports the
            // code. setCode never reports, because this watcher is detached while it runs.
            if (mOnCodeInputReadyListener != null && code.length() == mCountElements) {
                mOnCodeInputReadyListener.onCodeReady(code);
            }

            updateText(code);
        }

        @Override
        public void beforeTextChanged(final CharSequence pText, final int pStart, final int pCount, final int pAfter) {
        }

        @Override
        public void onTextChanged(final CharSequence pText, final int pStart, final int pBefore, final int pCount) {
        }
    };
    public ArrayList<TextWatcher> mListeners = new ArrayList<>();

    private boolean mIsLoading = false;

    public UiKitCodeInput(final Context pContext)
    {
        super(pContext);

        init(pContext, null);
    }

    public UiKitCodeInput(final Context pContext, final AttributeSet pAttrs)
    {
        super(pContext, pAttrs);

        init(pContext, pAttrs);
    }

    public UiKitCodeInput(final Context pContext, final AttributeSet pAttrs, final int pDefStyleAttr)
    {
        super(pContext, pAttrs, pDefStyleAttr);

        init(pContext, pAttrs);
    }

    public UiKitCodeInput(final Context pContext, final AttributeSet pAttrs, final int pDefStyleAttr, final int pDefStyleRes)
    {
        super(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);

        init(pContext, pAttrs);
    }

    // Adds a watcher that calls pListener.onChange after every text change; a null listener adds
    // nothing. The watcher is not stored in mListeners, so updateText leaves it attached and it
    // also fires on setCode. Each call adds one more watcher.
    public static void setListener(final UiKitCodeInput pInput, final InverseBindingListener pListener)
    {
        if (pListener != null) {
            pInput.mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence pS, final int pStart, final int pCount, final int pAfter) {
                }

                @Override
                public void onTextChanged(final CharSequence pS, final int pStart, final int pBefore, final int pCount) {
                }

                @Override
                public void afterTextChanged(final Editable pEditable) {
                    pListener.onChange();
                }
            });
        }
    }

    // Builds mCountElements cells in a wrap-content row inset by mSidesPadding and placed by
    // mGravity. Every cell but the last gets an end margin of mItemItemGap, so six cells of width
    // w take 6w plus five gaps. The array is replaced, so the previous row must be removed first,
    // as setCountElements does.
    public final void addNumbersLayout()
    {
        mNumbersLayout = new LinearLayout(getContext());
        final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(mSidesPadding, 0, mSidesPadding, 0);
        params.gravity = mGravity;
        addView(mNumbersLayout, params);

        mNumbers = new UiKitTextView[mCountElements];
        for (int i = 0; i < mCountElements; i++) {
            mNumbers[i] = new UiKitTextView(getContext());
            mNumbers[i].setStyle(2132018895);
            mNumbers[i].setGravity(Gravity.CENTER);

            final ViewGroup.MarginLayoutParams numberParams = new LinearLayout.LayoutParams(mItemWidth, mItemHeight);
            if (i != mCountElements - 1) {
                numberParams.setMarginEnd(mItemItemGap);
            }
            mNumbersLayout.addView(mNumbers[i], numberParams);
        }
    }

    public EditText getEditText()
    {
        return mEditText;
    }

    public CharSequence getCode()
    {
        return mCode;
    }

    // The watcher follows the inner EditText's text and stays attached across updateText.
    public void addTextChangedListener(final TextWatcher pWatcher)
    {
        mListeners.add(pWatcher);
        mEditText.addTextChangedListener(pWatcher);
    }

    // The cell row is added first, the EditText second so it lies above the cells and takes
    // touches, and the loader last, on top. mCountElements must be read before the row and the
    // filter are built from it.
    public final void init(final Context pContext, final AttributeSet pAttrs)
    {
        final Resources res = pContext.getResources();
        mSidesPadding = res.getDimensionPixelOffset(R.dimen.ui_kit_code_input_sides_padding);
        mItemWidth = res.getDimensionPixelOffset(R.dimen.ui_kit_code_input_item_width);
        mItemHeight = res.getDimensionPixelOffset(R.dimen.ui_kit_code_input_item_height);
        mItemItemGap = res.getDimensionPixelOffset(R.dimen.ui_kit_code_input_item_item_gap);
        mUnfilledItemColor = res.getColor(R.color.ui_kit_code_input_unfilled_item_color);
        mFilledItemColor = res.getColor(R.color.ui_kit_code_input_filled_item_color);
        mFocusedItemColor = res.getColor(R.color.ui_kit_code_input_focused_item_color);
        mErrorItemColor = res.getColor(R.color.ui_kit_code_input_error_item_color);

        if (pAttrs != null) {
            final TypedArray styledAttributes = pContext.obtainStyledAttributes(pAttrs, R.styleable.UiKitCodeInput);

            try {
                mIsLoading = styledAttributes.getBoolean(4, false);
                mCountElements = styledAttributes.getInteger(1, 6);
                mIsPassword = styledAttributes.getBoolean(5, false);

                final String gravityString = styledAttributes.getString(3);
                // An empty gravity attribute falls back to the default gravity string; without
                // attributes, mGravity stays 0.
                mGravity = DsGravity.parseGravityX(TextUtils.isEmpty(gravityString) ? getResources().getString(R.string.ui_kit_code_input_gravity) : gravityString);
            } finally {
                styledAttributes.recycle();
            }
        }

        addNumbersLayout();

        mEditText = new EditText(pContext);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setCursorVisible(false);
        // Zero text size, a hidden cursor and a transparent background keep the real text
        // invisible, so only the cells show digits.
        mEditText.setTextSize(0f);
        mEditText.setFilters(new InputFilter[]{new MaxLengthInputFilter(mCountElements) {
            @Override
            public boolean isMaxLengthOff()
            {
                return mIsError;
            }
        }});

        mEditText.addTextChangedListener(mTextWatcher);
        final LayoutParams editTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight);
        addView(mEditText, editTextParams);

        final LayoutParams loaderParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loaderParams.gravity = Gravity.CENTER;
        mLoader = new UiKitCounter(pContext);
        addView(mLoader, loaderParams);

        // Iterates mNumbers, which is why the cell row is built earlier.
        invalidateLoading();
        ViewUtils.setViewVisible(mLoader, mIsLoading);
    }

    public final void invalidateLoading()
    {
        ViewUtils.setViewVisible(mLoader, mIsLoading);
        ViewUtils.setViewVisible(mEditText, !mIsLoading);

        final float alphaLoading = ResourceUtils.readFloatFromResource(getResources(), R.integer.ui_kit_code_input_alpha_loading);
        final float alphaNormal = ResourceUtils.readFloatFromResource(getResources(), R.integer.ui_kit_code_input_alpha_normal);

        for (final UiKitTextView number : mNumbers) {
            number.setAlpha(mIsLoading ? alphaLoading : alphaNormal);
        }
    }

    public void setCode(final CharSequence pCode)
    {
        updateText(pCode);
    }

    // Equal counts do nothing. Otherwise it replaces the filter, rebuilds the cells and redraws
    // the stored code. The new cells start at full opacity, so invalidateLoading reapplies the
    // loading alpha.
    public void setCountElements(final int pCountElements)
    {
        if (mCountElements != pCountElements) {
            mCountElements = pCountElements;
            mEditText.setFilters(new InputFilter[]{new MaxLengthInputFilter(pCountElements) {
                @Override
                public boolean isMaxLengthOff()
                {
                    return mIsError;
                }
            }});
            removeView(mNumbersLayout);
            addNumbersLayout();
            updateText(mCode);

            invalidateLoading();
            ViewUtils.setViewVisible(mLoader, mIsLoading);
        }
    }

    @Override
    public void setEnabled(final boolean pEnabled)
    {
        super.setEnabled(pEnabled);
        mEditText.setEnabled(pEnabled);
    }

    // The error colour shows only once the code fills every cell. The flag stays set until the
    // code changes.
    public void setError(final boolean pError)
    {
        mIsError = pError;

        updateCodeInput();
    }

    public void setIsLoading(final boolean pLoading)
    {
        mIsLoading = pLoading;

        invalidateLoading();
    }

    public void setIsPassword(final boolean pIsPassword)
    {
        mIsPassword = pIsPassword;

        updateCodeInput();
    }

    public void setOnCodeInputReadyListener(final OnCodeInputReadyListener pOnCodeInputReadyListener)
    {
        mOnCodeInputReadyListener = pOnCodeInputReadyListener;
    }

    // redraws the digit cells from mCode
    public final void updateCodeInput()
    {
        // With 6 cells and code "12": cells 0 and 1 show the digits in the filled colour, and cell
        // 2 shows a dot in the focused colour (the unfilled colour in password mode). Cells 3 to 5
        // show unfilled dots. Password mode shows dots in filled cells too.
        final int lenCodeInputText = mCode.length();
        for (int i = 0; i < Math.min(lenCodeInputText, mCountElements); i++) {
            if (mIsPassword) {
                mNumbers[i].setText("·");
            } else {
                mNumbers[i].setText(mCode.charAt(i) + "");
            }
            mNumbers[i].setTextColor(mFilledItemColor);
        }
        // Skipped for a full code, where index lenCodeInputText would be past the last cell.
        if (lenCodeInputText < mCountElements) {
            mNumbers[lenCodeInputText].setText("·");
            if (mIsPassword) {
                mNumbers[lenCodeInputText].setTextColor(mUnfilledItemColor);
            } else {
                mNumbers[lenCodeInputText].setTextColor(mFocusedItemColor);
            }
        }
        for (int i = lenCodeInputText + 1; i < mCountElements; i++) {
            mNumbers[i].setText("·");
            mNumbers[i].setTextColor(mUnfilledItemColor);
        }
        if (mIsError && lenCodeInputText == mCountElements) {
            for (int i = 0; i < mCountElements; i++) {
                mNumbers[i].setTextColor(mErrorItemColor);
            }
        }
    }

    // puts the code into the edit text with all text watchers detached
    public final void updateText(@Nullable final CharSequence pText)
    {
        // A null text changes nothing, not even the error flag.
        if (pText != null) {
            for (final TextWatcher textWatcher : mListeners) {
                mEditText.removeTextChangedListener(textWatcher);
            }
            mEditText.removeTextChangedListener(mTextWatcher);
            // Setting the same code keeps the error, so setError(true) followed by setCode with
            // the rejected code keeps it shown.
            if (!mCode.equals(pText)) mIsError = false;
            mCode = pText;
            mEditText.setText(mCode);
            // Caret goes to the end so the next typed digit appends.
            mEditText.setSelection(mEditText.length());
            updateCodeInput();
            // mTextWatcher is reattached ahead of the watchers in mListeners, as in their original
            // order, so it still runs before them.
            mEditText.addTextChangedListener(mTextWatcher);
            for (final TextWatcher textWatcher : mListeners) {
                mEditText.addTextChangedListener(textWatcher);
            }
        }
    }

    public interface OnCodeInputReadyListener {
        void onCodeReady(String pCode);
    }
}
