package ru.valvonex.client.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Фабрика для создания диалогов в приложении.
 * <p>
 * Изменение фабрики повлечёт за собой измение всех диалогов в приложении.
 */
public class Dialogs {

    /**
     * Возвращает {@link AlertDialog.Builder}, который позволяет устанавливать {@link AlertDialog.Builder#setTitle(int)}, {@link AlertDialog.Builder#setTitle(CharSequence)} жирным.
     *
     * @param context The parent context.
     * @return created builder.
     */
    public static AlertDialog.Builder newDialogBuilder(Context context) {
        // Every app dialog comes from this factory with one fixed theme, so changing it changes
        // them all.
        return new CustomBuilder(context, null);
    }

    public static final class CustomBuilder extends AlertDialog.Builder {
        /**
         * The second argument is ignored and only selects this public constructor.
         */
        public CustomBuilder(Context context, Object ignored) {
            this(context, 2132017559);
        }

        private CustomBuilder(@NonNull Context context) {
            super(context);
        }

        private CustomBuilder(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public AlertDialog.Builder setTitle(CharSequence title) {
            // A null title is passed through unchanged, so clearing the title still works.
            if (title == null) {
                return super.setTitle(title);
            }

            final SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            // The span covers the whole title. Because it is EXCLUSIVE_INCLUSIVE, text appended at
            // the end would also be bold.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return super.setTitle(ssb);
        }

        @Override
        public AlertDialog.Builder setTitle(int titleId) {
            // Only positive ids are resolved to text so the bold override applies. Ids of 0 or
            // below go straight to the base class.
            return titleId > 0 ? setTitle(getContext().getText(titleId)) : super.setTitle(titleId);
        }
    }
}
