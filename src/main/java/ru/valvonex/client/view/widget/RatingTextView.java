package ru.valvonex.client.view.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.valvonex.client.R;

/**
 * Shows a rating formatted from a string resource chosen by the rating source, colouring its two
 * parts separately. Until setType or setRating changes a value, updateRating has not run, and the
 * view shows whatever text it already had.
 */
public class RatingTextView extends RegularTextView {

    public enum Type {
        KINOPOISK(R.string.rating_kinopoisk_text),
        IMDB(R.string.rating_imdb_text),
        IVI(R.string.rating_ivi_text);

        public final int TextResId;

        Type(int textResId) {
            TextResId = textResId;
        }
    }

    /**
     * Defaults are IVI and 0, so a first setRating(0) on a fresh view changes nothing and does not
     * render.
     */
    private Type mType = Type.IVI;
    private float mRating;

    public RatingTextView(Context context) {
        super(context);
    }

    public RatingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setType(Type type) {
        // A null type is ignored, and an unchanged one does not rebuild the text.
        if (type != null && mType != type) {
            mType = type;
            updateRating();
        }
    }

    public void setRating(float rating) {
        if (mRating != rating) {
            mRating = rating;
            updateRating();
        }
    }

    private void updateRating() {
        // The float rating is passed as the format argument of the type's string.
        SpannableString ss = new SpannableString(getResources().getString(mType.TextResId, mRating));
        // Characters 0 to 2 take text_rating, character 3 is left unstyled, and characters 4 to
        // the end take text_rating_type. A formatted string shorter than three characters would
        // make setSpan throw.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_rating)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_rating_type)), 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ss, TextView.BufferType.SPANNABLE);
    }

}
