/*
 * Limits text length as an InputFilter; subclasses decide through isMaxLengthOff which branch
 * applies.
 */
package ru.valvonex.uikit.input;

import android.text.InputFilter;
import android.text.Spanned;

public abstract class MaxLengthInputFilter implements InputFilter {

    public final int mMaxElementsCount;

    public MaxLengthInputFilter(int maxElementsCount) {
        mMaxElementsCount = maxElementsCount;
    }

    @Override
    public final CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
        // dstart..dend is the range of dest being replaced
        if (!isMaxLengthOff() || dest.length() != mMaxElementsCount) {

            // Room left is the maximum minus what remains of dest after the replaced range. With
            // max 10, dest length 8 and 1 char replaced, keep is 3, so typing "abcde" yields
            // "abc".
            final int keep = mMaxElementsCount - (dest.length() - (dend - dstart));

            // An empty string drops the insertion, and null accepts it unchanged, as the
            // InputFilter contract says.
            if (keep <= 0) {
                // Filter out
                return "";
            } else if (keep >= end - start) {
                // Nothing to do
                return null;
            } else {
                // Cut
                int cutEnd = start + keep;
                // A cut that ends just after a high surrogate would split a surrogate pair, so the
                // cut moves back one char.
                if (Character.isHighSurrogate(source.charAt(cutEnd - 1))) {
                    --cutEnd;
                    if (cutEnd == start) {
                        // Filter out
                        return "";
                    }
                }
                return source.subSequence(start, cutEnd);
            }
        } else {
            // Replace
            final int charactersToReplaceCount = end - start;
            final int charactersToKeepCount = mMaxElementsCount >= charactersToReplaceCount ? charactersToReplaceCount : mMaxElementsCount;
            // Returns source from start up to the index given by the smaller of the inserted
            // length and the maximum.
            return source.subSequence(start, charactersToKeepCount);
        }
    }

    public abstract boolean isMaxLengthOff();
}
