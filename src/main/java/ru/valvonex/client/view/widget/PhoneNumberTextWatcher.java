package ru.valvonex.client.view.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.widget.EditText;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Formats the digits typed into a phone field with a mask, and tells its listener whether they
 * make a valid number.
 * <p/>
 * The field shows the first insertion string (e.g. "+7 "), which can't be erased, then the typed
 * digits split by the format insertions: each {@link NumberInsertion} is a group of digits and the
 * text written after it once more digits follow. Digits past the last group are appended as they
 * are. Only digits are kept from what is typed or pasted.
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    public static final NumberInsertion[] EMPTY_FORMAT_INSERTIONS = new NumberInsertion[0];

    /** "916 123 45 67" */
    public static final NumberInsertion[] PHONE_FORMAT_INSERTIONS = {
            new NumberInsertion(3, " "), new NumberInsertion(3, " "), new NumberInsertion(2, " "), new NumberInsertion(2)};

    /** "(916) 123 45 67" */
    public static final NumberInsertion[] PHONE_FORMAT_INSERTIONS_WITH_BRACES = {
            new NumberInsertion(0, "("), new NumberInsertion(3, ") "), new NumberInsertion(3, " "),
            new NumberInsertion(2, " "), new NumberInsertion(2)};

    /** "(916) 123-45-67" */
    public static final NumberInsertion[] PHONE_FORMAT_INSERTIONS_WITH_BRACES_AND_MINUSES = {
            new NumberInsertion(0, "("), new NumberInsertion(3, ") "), new NumberInsertion(3, "-"),
            new NumberInsertion(2, "-"), new NumberInsertion(2)};

    /** " 916 123-45-67": the space parts it from a first insertion string that ends with none */
    public static final NumberInsertion[] PHONE_FORMAT_INSERTIONS_WITH_SPACES_AND_MINUSES = {
            new NumberInsertion(0, " "), new NumberInsertion(3, " "), new NumberInsertion(3, "-"), new NumberInsertion(2, "-"), new NumberInsertion(2)};

    public static final Spannable FIRST_INSERTION_STRING_COUNTRY_CODE_RUS = new SpannableString("+7 ");
    public static final Spannable FIRST_INSERTION_STRING_COUNTRY_CODE_RUS_NO_SPACE = new SpannableString("+7");

    private static final String DEFAULT_REGION_CODE = "RU";

    public final EditText mEditText;
    public Spannable mFirstInsertionString;
    public NumberInsertion[] mPhoneFormatInsertions = EMPTY_FORMAT_INSERTIONS;
    public OnPhoneNumberChangeListener mPhoneNumberChangeListener;
    private String mRegionCode = DEFAULT_REGION_CODE;
    private final SparseBooleanArray mValidSelectionPositions = new SparseBooleanArray();
    private int mNewSelPosition = -1;
    private boolean mSelfChange;
    /** Set when an edit erased only mask characters: the digit before them is erased instead. */
    private int mDigitToRemove = -1;
    /** Set when an edit reached into the first insertion string: the digits stay as they were. */
    private boolean mPrefixEdited;
    private String mLastDigits = "";

    public PhoneNumberTextWatcher(EditText editText) {
        this(editText, null);
    }

    public PhoneNumberTextWatcher(EditText editText, Spannable firstInsertionString) {
        mEditText = editText;
        mFirstInsertionString = firstInsertionString;
        applyFirstInsertionString();
    }

    public void setPhoneFormatInsertions(NumberInsertion[] phoneFormatInsertions) {
        assertInsertionsDontHaveDigits(phoneFormatInsertions);
        mPhoneFormatInsertions = phoneFormatInsertions == null ? EMPTY_FORMAT_INSERTIONS : phoneFormatInsertions;
        reformat();
    }

    public void setFirstInsertionString(Spannable firstInsertionString) {
        mFirstInsertionString = firstInsertionString;
        applyFirstInsertionString();
    }

    public void setRegionCode(String regionCode) {
        mRegionCode = TextUtils.isEmpty(regionCode) ? DEFAULT_REGION_CODE : regionCode;
        validateCurrentNumber();
    }

    public void setPhoneNumberChangeListener(OnPhoneNumberChangeListener listener) {
        mPhoneNumberChangeListener = listener;
    }

    public void setOnPhoneNumberChangeListener(OnPhoneNumberChangeListener listener) {
        setPhoneNumberChangeListener(listener);
    }

    /** Writes the first insertion string before the digits already in the field. */
    public void applyFirstInsertionString() {
        reformat();
    }

    /** Leaves only the first insertion string in the field. */
    public void clear() {
        setFormatted("", 0);
        validateCurrentNumber();
    }

    /** The typed digits, without the first insertion string and the mask. */
    public String getPhoneNumber() {
        return getDigits(mEditText.getText());
    }

    /** The number as the field shows it. */
    public String getFormattedPhoneNumber() {
        return String.valueOf(mEditText.getText());
    }

    public boolean isValidNumber() {
        return toE164(getPhoneNumber()) != null;
    }

    /** Tells the listener whether the current number is valid, and returns it. */
    public boolean validateCurrentNumber() {
        final String digits = getPhoneNumber();
        final String e164 = toE164(digits);
        if (mPhoneNumberChangeListener != null) {
            if (e164 != null) {
                mPhoneNumberChangeListener.onPhoneNumberValid(e164);
            } else {
                mPhoneNumberChangeListener.onPhoneNumberInvalid(digits);
            }
        }
        return e164 != null;
    }

    /** Caret positions allowed in the field: after the first insertion string and after each digit. */
    public SparseBooleanArray getValidSelectionPositions() {
        return mValidSelectionPositions;
    }

    /** The caret position this watcher set last. */
    public int getNewSelPosition() {
        return mNewSelPosition;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mDigitToRemove = -1;
        final int prefixLength = getPrefixLength(s);
        mPrefixEdited = !mSelfChange && (count > 0 || after > 0) && start < prefixLength && !(start == 0 && count == s.length());
        if (mSelfChange || count == 0 || after != 0) {
            return;
        }
        if (start < prefixLength || hasDigit(s, start, start + count)) {
            return;
        }
        // Only mask characters are erased: the digit before them goes instead.
        final int digitsBefore = countDigits(s, prefixLength, start);
        if (digitsBefore > 0) {
            mDigitToRemove = digitsBefore - 1;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mSelfChange) {
            return;
        }
        if (mPrefixEdited) {
            mPrefixEdited = false;
            setFormatted(mLastDigits, 0);
            return;
        }
        final int prefixLength = getPrefixLength(s);
        final int caret = Math.max(Selection.getSelectionEnd(s), prefixLength);
        int digitsBeforeCaret = countDigits(s, prefixLength, Math.min(caret, s.length()));
        String digits = getDigits(s);
        if (mDigitToRemove >= 0 && mDigitToRemove < digits.length()) {
            digits = digits.substring(0, mDigitToRemove) + digits.substring(mDigitToRemove + 1);
            digitsBeforeCaret = mDigitToRemove;
        }
        mDigitToRemove = -1;
        setFormatted(digits, digitsBeforeCaret);
        validateCurrentNumber();
    }

    private void reformat() {
        if (mEditText == null) {
            return;
        }
        final String digits = getPhoneNumber();
        setFormatted(digits, digits.length());
    }

    private void setFormatted(String digits, int digitsBeforeCaret) {
        final SpannableStringBuilder text = new SpannableStringBuilder();
        if (mFirstInsertionString != null) {
            text.append(mFirstInsertionString);
        }
        final int prefixLength = text.length();
        text.append(applyInsertions(digits, mPhoneFormatInsertions));

        mValidSelectionPositions.clear();
        mValidSelectionPositions.put(prefixLength, true);
        int selection = prefixLength;
        int digitCount = 0;
        for (int i = prefixLength; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digitCount++;
                mValidSelectionPositions.put(i + 1, true);
                if (digitCount == digitsBeforeCaret) {
                    selection = i + 1;
                }
            }
        }
        mNewSelPosition = selection;
        mLastDigits = digits;
        mSelfChange = true;
        try {
            final Editable editable = mEditText.getText();
            editable.replace(0, editable.length(), text);
            mEditText.setSelection(Math.min(selection, mEditText.getText().length()));
        } finally {
            mSelfChange = false;
        }
    }

    private int getPrefixLength(CharSequence s) {
        if (mFirstInsertionString == null) {
            return 0;
        }
        final int length = mFirstInsertionString.length();
        return s.length() >= length && TextUtils.equals(s.subSequence(0, length), mFirstInsertionString.toString()) ? length : 0;
    }

    private String getDigits(CharSequence s) {
        final int prefixLength = getPrefixLength(s);
        final StringBuilder digits = new StringBuilder();
        for (int i = prefixLength; i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) {
                digits.append(s.charAt(i));
            }
        }
        return digits.toString();
    }

    /** The number in E.164 form ("+79161234567") when it is valid for the region, else null. */
    private String toE164(String digits) {
        if (TextUtils.isEmpty(digits)) {
            return null;
        }
        final String prefix = mFirstInsertionString == null ? "" : mFirstInsertionString.toString().replace(" ", "");
        final String number = prefix.startsWith("+") ? prefix + digits : digits;
        try {
            final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            final Phonenumber.PhoneNumber phoneNumber = util.parse(number, mRegionCode);
            return util.isValidNumber(phoneNumber) ? util.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164) : null;
        } catch (NumberParseException e) {
            return null;
        }
    }

    /**
     * Formats a number for display: the first insertion string, then its digits split by the
     * insertions. Leading digits that repeat the first insertion string's (the country code) are
     * dropped, so "79161234567" and "9161234567" give the same result.
     */
    public static String formatPhoneNumber(CharSequence phoneNumber, Spannable firstInsertionString,
                                           NumberInsertion[] insertions) {
        String digits = phoneNumber == null ? "" : phoneNumber.toString().replaceAll("\\D", "");
        final String prefix = firstInsertionString == null ? "" : firstInsertionString.toString();
        final String prefixDigits = prefix.replaceAll("\\D", "");
        if (!prefixDigits.isEmpty() && digits.startsWith(prefixDigits)) {
            digits = digits.substring(prefixDigits.length());
        }
        return prefix + applyInsertions(digits, insertions == null ? EMPTY_FORMAT_INSERTIONS : insertions);
    }

    /** The insertions are written between digits, which they would otherwise be mistaken for. */
    public static void assertInsertionsDontHaveDigits(NumberInsertion[] insertions) {
        if (insertions == null) {
            return;
        }
        for (NumberInsertion insertion : insertions) {
            if (hasDigit(insertion.mInsertion, 0, insertion.mInsertion.length())) {
                throw new IllegalArgumentException("Phone format insertion has digits: " + insertion.mInsertion);
            }
        }
    }

    private static String applyInsertions(String digits, NumberInsertion[] insertions) {
        final StringBuilder result = new StringBuilder();
        int position = 0;
        for (NumberInsertion insertion : insertions) {
            final int end = Math.min(position + insertion.mDigitsCount, digits.length());
            result.append(digits, position, end);
            position = end;
            // The insertion is written only once a digit follows it.
            if (position >= digits.length()) {
                return result.toString();
            }
            result.append(insertion.mInsertion);
        }
        return result.append(digits, position, digits.length()).toString();
    }

    private static boolean hasDigit(CharSequence s, int start, int end) {
        for (int i = start; i < end; i++) {
            if (Character.isDigit(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static int countDigits(CharSequence s, int start, int end) {
        int count = 0;
        for (int i = start; i < end; i++) {
            if (Character.isDigit(s.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    /** A group of digits, and the text written after it when more digits follow. */
    public static final class NumberInsertion {
        public final int mDigitsCount;
        public final String mInsertion;

        public NumberInsertion(int digitsCount, String insertion) {
            mDigitsCount = digitsCount;
            mInsertion = insertion == null ? "" : insertion;
        }

        /** The last group, with nothing after it. */
        public NumberInsertion(int digitsCount) {
            this(digitsCount, "");
        }
    }

    public interface OnPhoneNumberChangeListener {
        /** @param phoneNumber the number in E.164 form */
        void onPhoneNumberValid(String phoneNumber);

        /** @param digits the typed digits */
        default void onPhoneNumberInvalid(String digits) {
            onPhoneNumberInvalid();
        }

        /** The form of listeners that don't take the digits. */
        default void onPhoneNumberInvalid() {
        }
    }
}
