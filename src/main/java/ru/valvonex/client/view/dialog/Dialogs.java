/*
 * Factory for the app's AlertDialog builders. Every builder it returns uses a fixed theme and
 * bolds any title set on it, whether given as text or as a resource id.
 */
package ru.valvonex.client.view.dialog;


import ru.valvonex.client.R;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public final class Dialogs {
    public static AlertDialog.Builder newDialogBuilder(Context context) {
        return new CustomBuilder(context);
    }

    /** The same builder under the name the billing flow and the permissions helper still call. */
    public static AlertDialog.Builder newDialogBuilder$6c0db116(Context context) {
        return newDialogBuilder(context);
    }

    // Builder that renders dialog titles in bold.
    private static final class CustomBuilder extends AlertDialog.Builder {
        private CustomBuilder(Context context) {
            super(context, R.style.style_7f12010a);
        }

        /**
         * A positive id is resolved to text here so that it goes through the bolding overload. A
         * zero or negative id goes to the base builder without bolding.
         */
        public final AlertDialog.Builder setTitle(int titleId) {
            if (titleId > 0) {
                return setTitle(getContext().getText(titleId));
            }
            return super.setTitle(titleId);
        }

        public final AlertDialog.Builder setTitle(CharSequence title) {
            // A null title is passed through unchanged, because title.length() below needs a
            // non-null title.
            if (title == null) {
                return super.setTitle(title);
            }
            Spannable bold = new SpannableStringBuilder(title);
            // The bold span covers the whole title, from index 0 to its length.
            bold.setSpan(new StyleSpan(1), 0, title.length(), 34);
            return super.setTitle(bold);
        }
    }
}
