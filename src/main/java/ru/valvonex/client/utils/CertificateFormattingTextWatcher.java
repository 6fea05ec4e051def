/*
 * Reformats an editable field's text as the user types. It strips every character other than ASCII
 * letters and digits, keeps at most twelve of them, puts a space after each group of four and
 * moves the cursor to the end. All the work happens in afterTextChanged, and a flag guards it
 * against reacting to its own edit.
 */
package ru.valvonex.client.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

public class CertificateFormattingTextWatcher implements TextWatcher {

	public final static Character SPACE = ' ';
	public final static int MAX_LENGTH = 12;
	public final static int GROUP_LENGTH = 4;
	/**
	 * True only while afterTextChanged replaces the text, so the nested callback caused by that
	 * replace returns at once instead of formatting again.
	 */
	private boolean mSelfChange = false;

	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Empty text is left alone, so clearing the field does not trigger a replace.
		if (mSelfChange || editable.length() <= 0) return;
		String formatted = format(editable.toString());
		mSelfChange = true;
		editable.replace(0, editable.length(), formatted, 0, formatted.length());
		Selection.setSelection(editable, formatted.length());
		mSelfChange = false;
	}

	private String format(CharSequence source) {
		// For example, "ab-cd12 ef34 5678x" becomes "abcd12ef345678x", is cut to "abcd12ef3456",
		// and the loop turns it into "abcd 12ef 3456".
		final CharSequence noSpaces = source.toString().replaceAll("[^a-zA-Z0-9]", "");
		final CharSequence maxRestricted = noSpaces.subSequence(0, Math.min(noSpaces.length(), MAX_LENGTH));
		final StringBuilder result = new StringBuilder();

		for (int i = 0; i < maxRestricted.length(); i++) {
			result.append(maxRestricted.charAt(i));
			// A space follows every fourth character except the last one, so a length that is a
			// multiple of four gets no trailing space.
			if (i < maxRestricted.length() - 1 && (i + 1) % GROUP_LENGTH == 0) result.append(SPACE);
		}

		return result.toString();
	}
}
