/*
 * A LinearLayout that inflates answer_view and appends text rows, tappable-link rows, blank
 * spacers and images into its inner answers container, in the order the add methods are called.
 * Text rows share one size, colour and shadow; isBold picks a Roboto weight, and addTextWithBold
 * bolds a character range instead. The Space variants add a spacer before or after the row, and
 * clear removes every appended child.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.CustomFont;

public class AnswerView extends LinearLayout {
    private LinearLayout answers;
    /**
     * Pixel size of text_title_in_list truncated to int; it serves as the spacer height and as the
     * image side margins.
     */
    private int textSize;


    public enum Space {
        TOP,
        BOTTOM
    }


    public AnswerView(Context context) {
        super(context);
        init(context);
    }


    public AnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.answer_view, this);

        answers = (LinearLayout) findViewById(R.id.answers);
        // Read once at init; text rows read the same dimension again as a float, so they keep any
        // fraction that this int drops.
        textSize = (int) getResources().getDimension(R.dimen.text_title_in_list);
    }

    public void addSpace() {
        View emptyView = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Spacer height equals the text size, giving roughly one blank line.
        lp.height = textSize;
        emptyView.setLayoutParams(lp);
        emptyView.setFocusable(true);
        answers.addView(emptyView);
    }

    public void clear() {
        answers.removeAllViews();
    }

    public void addText(int resId) {
        String text = getContext().getString(resId);
        addText(text);
    }

    public void addText(int resId, boolean isBold) {
        String text = getContext().getString(resId);
        addText(text, isBold);
    }

    public void addText(String text) {
        addText(text, false);
    }

    /**
     * isBold only selects the Roboto regular typeface over light, not a bold style, and the
     * typeface is skipped in edit mode, where the default font is used.
     */
    public void addText(CharSequence text, boolean isBold) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv.setShadowLayer(1, 0, 2, Color.parseColor("#ebe9e8"));
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_title_in_list));
        if (!isInEditMode())
            tv.setTypeface(isBold ? CustomFont.ROBOTO.getRegular().getTypeface(getContext()) : CustomFont.ROBOTO.getLight().getTypeface(getContext()));
        tv.setText(text);
        tv.setFocusable(true);
        answers.addView(tv);
    }

    public void addLink(int resId) {
        TextView v = new TextView(getContext());
        v.setGravity(Gravity.CENTER);
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_title_in_list));
        v.setTypeface(CustomFont.ROBOTO.getLight().getTypeface(getContext()));
        // LinkMovementMethod lets links in the text respond to taps; setText(resId) keeps any
        // styling stored in the resource.
        v.setMovementMethod(LinkMovementMethod.getInstance());
        v.setText(resId);
        answers.addView(v);
    }

    /**
     * start and end index into text with end exclusive: "Price: 100" with 7 and 10 bolds "100"; an
     * out-of-range pair makes setSpan throw.
     */
    public void addTextWithBold(String text, int start, int end) {
        TextView tv2 = new TextView(getContext());
        tv2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv2.setShadowLayer(1, 0, 2, Color.parseColor("#ebe9e8"));
        tv2.setTextColor(Color.parseColor("#000000"));
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_title_in_list));
        if (!isInEditMode()) {
            Typeface tf = CustomFont.ROBOTO.getLight().getTypeface(getContext());
            tv2.setTypeface(tf);
        }
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv2.setText(spannable);
        tv2.setFocusable(true);
        answers.addView(tv2);
    }

    public void addTextWithSpaceBold(int resId, int start, int end, Space space) {
        String text = getContext().getString(resId);
        addTextWithSpaceBold(text, start, end, space);
    }

    public void addTextWithSpaceBold(String text, int start, int end, Space space) {
        // Any value other than TOP, including null, puts the spacer after the text.
        if (space == Space.TOP) {
            addSpace();
            addTextWithBold(text, start, end);
        } else {
            addTextWithBold(text, start, end);
            addSpace();
        }
    }

    public void addTextWithSpace(int resId, Space space) {
        if (space == Space.TOP) {
            addSpace();
            // This overload always adds non-bold text.
            addText(resId, false);
        } else {
            addText(resId, false);
            addSpace();
        }
    }

    public void addTextWithSpace(int resId, boolean isBold, Space space) {
        String text = getContext().getString(resId);
        // Same ordering rule as above, but the weight follows isBold.
        if (space == Space.TOP) {
            addSpace();
            addText(text, isBold);
        } else {
            addText(text, isBold);
            addSpace();
        }
    }

    public void addImage(int resid) {
        ImageView iv = new ImageView(getContext());
        LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Margins equal textSize on each side; the drawable is applied as the view's background.
        lp.leftMargin = textSize;
        lp.rightMargin = textSize;

        lp.gravity = Gravity.CENTER_VERTICAL;
        iv.setLayoutParams(lp);
        iv.setScaleType(ScaleType.FIT_CENTER);
        iv.setAdjustViewBounds(true);
        iv.setBackgroundResource(resid);
        iv.setFocusable(true);
        answers.addView(iv);
    }


}
