/*
 * Binding adapters for a UiKitTextView's text, gravity, title gravity and HTML-formatted text.
 */
package ru.valvonex.client.screens.bindingutils;

import android.text.Html;
import android.view.Gravity;

import androidx.databinding.BindingAdapter;

import java.util.regex.Pattern;

import ru.valvonex.models.screen.TitleGravity;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.StringUtils;

public class UiKitTextViewBindings
{

    /**
     * Matches one whole non-empty line at a time: MULTILINE makes ^ and $ match at each line's
     * start and end, and . never crosses a line feed.
     */
    public static final Pattern PATTERN = Pattern.compile("^.+?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    @BindingAdapter("android:layout_gravityText")
    public static void setGravityText(final UiKitTextView uiKitTextView, final TitleGravity titleGravity)
    {
        // A null title gravity leaves the view's gravity unchanged.
        if (titleGravity == null) {
            return;
        }

        // Only CENTER_HORIZONTAL gets its own mapping; every other TitleGravity value falls back
        // to START | TOP.
        switch (titleGravity) {
            case CENTER_HORIZONTAL:
                uiKitTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            default:
                uiKitTextView.setGravity(Gravity.START | Gravity.TOP);
        }
    }

    @BindingAdapter("android:text")
    public static void setText(final UiKitTextView uiKitTextView, final String text)
    {
        uiKitTextView.setText(text);
    }

    @BindingAdapter("android:gravity")
    public static void setGravity(final UiKitTextView uiKitTextView, final int gravity)
    {
        uiKitTextView.setGravity(gravity);
    }

    /** Text with line feeds as HTML line breaks; a null or empty text leaves the current text. */
    @BindingAdapter("formattedText")
    public static void setFormattedText(final UiKitTextView uiKitTextView, final String text)
    {
        if (!StringUtils.isEmpty(text)) {
            // Other HTML tags and entities already in the text are parsed too, not just the line
            // breaks added here.
            uiKitTextView.setText(Html.fromHtml(StringUtils.linefeedToHtml(text)));
        }
    }
}
