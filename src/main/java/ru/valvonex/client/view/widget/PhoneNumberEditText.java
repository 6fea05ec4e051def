/*
 * Edit field for phone numbers that, outside the layout editor, attaches a PhoneNumberTextWatcher
 * and forwards format settings, clearing, validation and the change listener to it. It also keeps
 * a collapsed cursor on positions the watcher marks valid, moving it to the nearest valid index
 * when it lands elsewhere.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import ru.valvonex.utils.StringUtils;

/**
 * Класс просто задает всего два параметра для стандартного {@link PhoneNumberTextWatcher}.
 * При изменении формата номера телефона нужно сохранять выставленные параметры.
 * <p/>
 * Маска поля (для поля)
 * Маска {@link PhoneNumberEditText#setPhoneFormatInsertions} - NumberInsertion массив разбивающий значение на части,
 * напр: "+7 (123) 456-78-90" = {(new NumberInsertion(2, 7, ' '), new NumberInsertion(3, 6, ')'), new NumberInsertion(3, 3,
 * '-'), new NumberInsertion(2)}
 */
public class PhoneNumberEditText extends CustomFontEditText {
    private final PhoneNumberTextWatcher mPhoneNumberTextWatcher = new PhoneNumberTextWatcher(this);
    /**
     * True while this class moves the cursor itself, since setSelection calls onSelectionChanged
     * again.
     */
    private boolean mInSelectionChange;

    public PhoneNumberEditText(Context context) {
        super(context);
        // isInEditMode is true in the layout preview, where the watcher is not attached.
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

    public String getDigitNumber() {
        return StringUtils.getDigits(getText().toString());
    }

    public void setPhoneFormatInsertions(PhoneNumberTextWatcher.NumberInsertion[] phoneFormatInsertions) {
        mPhoneNumberTextWatcher.setPhoneFormatInsertions(phoneFormatInsertions);
    }

    public void setFirstInsertionString(Spannable firstInsertionString) {
        mPhoneNumberTextWatcher.setFirstInsertionString(firstInsertionString);
    }

    public void clear() {
        mPhoneNumberTextWatcher.clear();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The super constructor can call this before field initializers run, so the watcher may
        // still be null here.
        if (mPhoneNumberTextWatcher == null) {
            super.onSelectionChanged(selStart, selEnd);
        } else {
            SparseBooleanArray validSelectionPositions = mPhoneNumberTextWatcher.getValidSelectionPositions();

            // Only a collapsed cursor is adjusted, never the position the watcher set itself, and
            // only when valid positions are known.
            if (!mInSelectionChange &&
                    selStart == selEnd &&
                    selStart != mPhoneNumberTextWatcher.getNewSelPosition() &&
                    validSelectionPositions != null &&
                    validSelectionPositions.size() != 0) {

                super.onSelectionChanged(selStart, selEnd);

                if (!validSelectionPositions.get(selStart)) {
                    mInSelectionChange = true;//Без этого ловим переполнение по своне

                    int max = getText().length();
                    // Searches outward one step at a time, checking left before right, so the
                    // nearer valid index wins and ties go left; example: valid {2, 5}, cursor at
                    // 4, left 3 fails, right 5 matches, giving 5. Negative keys read as false, and
                    // if nothing is found the cursor goes to the end of the text.
                    int left = selStart - 1;
                    int right = selStart + 1;
                    int foundPosition = max;

                    while (left >= 0 || right <= max) {
                        if (validSelectionPositions.get(left)) {
                            foundPosition = left;
                            break;
                        }

                        if (validSelectionPositions.get(right)) {
                            foundPosition = right;
                            break;
                        }

                        left--;
                        right++;
                    }

                    setSelection(foundPosition);
                    mInSelectionChange = false;
                }
            }
        }
    }

    public void setPhoneNumberChangeListener(PhoneNumberTextWatcher.OnPhoneNumberChangeListener onPhoneNumberChangeListener) {
        mPhoneNumberTextWatcher.setPhoneNumberChangeListener(onPhoneNumberChangeListener);
    }

    public boolean validateCurrentNumber() {
        return mPhoneNumberTextWatcher.validateCurrentNumber();
    }

    public String getFormattedNumber() {
        // Returns the text as shown, formatting included, unlike getDigitNumber.
        return String.valueOf(getText());
    }
}
