/*
 * EditText for phone numbers. Formatting is delegated to a PhoneNumberTextWatcher, which each
 * constructor registers except in layout-editor preview, and most public methods forward to that
 * watcher. onSelectionChanged keeps a collapsed caret on positions the watcher marks as valid by
 * moving it to the nearest valid index.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import ru.valvonex.utils.StringUtils;

public class PhoneNumberEditText extends CustomFontEditText {
    public final PhoneNumberTextWatcher mPhoneNumberTextWatcher = new PhoneNumberTextWatcher(this);
    /**
     * Set while this view moves the caret itself. setSelection calls onSelectionChanged again, and
     * the flag makes that nested call skip the adjustment.
     */
    public boolean mInSelectionChange;

    public PhoneNumberEditText(Context context) {
        super(context);
        if (!isInEditMode()) {
            addTextChangedListener(mPhoneNumberTextWatcher);
        }
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            addTextChangedListener(mPhoneNumberTextWatcher);
        }
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            addTextChangedListener(mPhoneNumberTextWatcher);
        }
    }

    public void clear() {
        mPhoneNumberTextWatcher.clear();
    }

    public String getDigitNumber() {
        return StringUtils.getDigits(getText().toString());
    }

    public String getFormattedNumber() {
        return String.valueOf(getText());
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // The watcher is not yet set while the superclass constructor runs
        if (mPhoneNumberTextWatcher == null) {
            super.onSelectionChanged(selStart, selEnd);
            return;
        }
        SparseBooleanArray validSelectionPositions = mPhoneNumberTextWatcher.getValidSelectionPositions();
        // Adjusts only a collapsed caret, only away from the position the watcher itself chose,
        // and only when the watcher has valid positions. If any check fails, the base handler is
        // not called either.
        if (!mInSelectionChange &&
                selStart == selEnd &&
                selStart != mPhoneNumberTextWatcher.getNewSelPosition() &&
                validSelectionPositions != null &&
                validSelectionPositions.size() != 0) {
            super.onSelectionChanged(selStart, selEnd);
            if (!validSelectionPositions.get(selStart)) {
                mInSelectionChange = true;
                int newSelectionPos = -1;
                int editTextLength = getText().length();
                // Searches outward and checks the left side first. For caret 5 it tests 4, 6, 3, 7
                // and so on. Missing or negative keys read as false, so the loop stops once i < 0
                // and j > length.
                for (int i = selStart - 1, j = selStart + 1; i >= 0 || j <= editTextLength; --i, ++j) {
                    if (validSelectionPositions.get(i)) {
                        newSelectionPos = i;
                        break;
                    }
                    if (validSelectionPositions.get(j)) {
                        newSelectionPos = j;
                        break;
                    }
                }
                // If no valid position is found, the caret goes to the end of the text.
                if (newSelectionPos == -1) {
                    newSelectionPos = getText().length();
                }
                setSelection(newSelectionPos);
                mInSelectionChange = false;
            }
        }
    }

    public void setFirstInsertionString(final Spannable firstInsertion) {
        mPhoneNumberTextWatcher.setFirstInsertionString(firstInsertion);
    }

    public void setPhoneFormatInsertions(final PhoneNumberTextWatcher.NumberInsertion[] phoneNumberFormats) {
        mPhoneNumberTextWatcher.setPhoneFormatInsertions(phoneNumberFormats);
    }

    public void setPhoneNumberChangeListener(final PhoneNumberTextWatcher.OnPhoneNumberChangeListener listener) {
        mPhoneNumberTextWatcher.setPhoneNumberChangeListener(listener);
    }

    public boolean validateCurrentNumber() {
        return mPhoneNumberTextWatcher.validateCurrentNumber();
    }
}
