/*
 * A two-column row of cards, each a vertical stack of an image, a bold single-line title and a
 * grey counter line. D-pad focus moves between the two cards. onMeasure gives each card exactly
 * half the width and takes the row height from the first card; onLayout puts the first at the left
 * edge and the second at the midpoint. seletedItem records which card has focus. The D-pad
 * handlers swap the cards' backgrounds between the compilation_back resource and a wrapped focus
 * drawable, and report whether they handled the key.
 */
package ru.valvonex.client.view.widget.spec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.DrawableWrapper;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.client.view.widget.images.loader.BaseAsyncImageView;
import ru.valvonex.framework.utils.BaseUtils;

/**
 * ViewGroup-блок, реализующий подборку из двух элементов.
 *
 */
public class ViewSelections extends ViewGroup {

    /**
     * Public so callers can load images into the cards directly; each sits at the top of its card.
     */
    public BaseAsyncImageView imageOne, imageTwo;
    public TextView titleOne, titleTwo;
    /**
     * Grey counter lines under the titles, padded from the left and the bottom.
     */
    public TextView titleCountOne;
    public TextView titleCountTwo;

    /**
     * The two clickable cards; the ids set below tell them apart.
     */
    public LinearLayout layoutOne;
    public LinearLayout layoutTwo;

    /**
     * Index of the focused column: 0 for the first, 1 for the second. It starts at 0, and only
     * onDPadLeft, onDPadRight and setFocusToLast change it.
     */
    private int seletedItem;

    //состояние фокуса
    private Drawable drawable;

    public ViewSelections(Context context) {
        super(context);

        Resources resources = context.getResources();

        int padL = (int) resources.getDimension(R.dimen.padding_selection_left);
        int padT = (int) resources.getDimension(R.dimen.padding_selection_top);

        int padDescrLeft = (int) resources.getDimension(R.dimen.padding_selection_counter_left);
        int padDescrBottom = (int) resources.getDimension(R.dimen.padding_selection_counter_bottom);

        int color = Color.parseColor("#a19c94");

        // One params instance is shared by all six children: full card width, height wrapped to
        // content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        imageOne = new AsyncImageViewLinear(context);
        imageOne.setBackgroundResource(R.drawable.compilation_back_image);

        imageTwo = new AsyncImageViewLinear(context);
        imageTwo.setBackgroundResource(R.drawable.compilation_back_image);

        titleOne = new TextView(context);
        titleOne.setSingleLine(true);
        titleOne.setTextColor(Color.BLACK);
        titleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_video_text_small_sublist));
        titleOne.setTypeface(Typeface.DEFAULT_BOLD);
        titleOne.setPadding(padL, padT, 0, 0);

        titleTwo = new TextView(context);
        titleTwo.setSingleLine(true);
        titleTwo.setTextColor(Color.BLACK);
        titleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_video_text_small_sublist));
        titleTwo.setTypeface(Typeface.DEFAULT_BOLD);
        titleTwo.setPadding(padL, padT, 0, 0);

        titleCountOne = new TextView(context);
        titleCountOne.setPadding(padDescrLeft, 0, 0, padDescrBottom);
        titleCountOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_selection_text));
        titleCountOne.setTextColor(color);

        titleCountTwo = new TextView(context);
        titleCountTwo.setPadding(padDescrLeft, 0, 0, padDescrBottom);
        titleCountTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_selection_text));
        titleCountTwo.setTextColor(color);

        layoutOne = new LinearLayout(context);
        // Every card starts with the unfocused background; the focus drawable is applied only by
        // the focus methods.
        layoutOne.setBackgroundResource(getBackgroundResource());
        layoutOne.setOrientation(LinearLayout.VERTICAL);
        layoutOne.setClickable(true);

        layoutOne.addView(imageOne, layoutParams);
        layoutOne.addView(titleOne, layoutParams);
        layoutOne.addView(titleCountOne, layoutParams);

        layoutTwo = new LinearLayout(context);
        layoutTwo.setBackgroundResource(getBackgroundResource());
        layoutTwo.setOrientation(LinearLayout.VERTICAL);
        layoutTwo.setClickable(true);

        layoutTwo.addView(imageTwo, layoutParams);
        layoutTwo.addView(titleTwo, layoutParams);
        layoutTwo.addView(titleCountTwo, layoutParams);

        layoutOne.setId(R.id.selection_first);
        layoutTwo.setId(R.id.selection_second);

        addView(layoutOne);
        addView(layoutTwo);


        // The focus drawable is loaded once through the application context held by Presenter and
        // wrapped in DrawableWrapper. At any time it sits on at most one card.
        Drawable drawable = Presenter.getInst().getApplicationContext().getResources().getDrawable(R.drawable.title_in_list_back);
        this.drawable = new DrawableWrapper(drawable);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Children are placed only when the row's bounds change.
        if (changed) {
            int width = r - l;
            int width2 = width / 2;

            int hb = b - t;

            int t2 = 0;

            layoutOne.layout(0, t2, layoutOne.getMeasuredWidth(), hb);
            // The second card starts at the midpoint: a width of 800 puts it at 400 to 800, since
            // it was measured at exactly 400.
            layoutTwo.layout(width2, t2, width2 + layoutTwo.getMeasuredWidth(), hb);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);

        int width2 = width / 2;

        // Both cards are measured at exactly half the width, with the parent's height spec passed
        // through.
        int measuredWidth = MeasureSpec.makeMeasureSpec(width2, MeasureSpec.EXACTLY);

        layoutOne.measure(measuredWidth, heightMeasureSpec);
        layoutTwo.measure(measuredWidth, heightMeasureSpec);

        // Only the first card sets the row height; the second is laid out to that same height in
        // onLayout.
        int height = layoutOne.getMeasuredHeight();

        setMeasuredDimension(width, height);
    }

    /**
     * Resource id of the unfocused card background, used by the constructor and by every focus
     * change.
     */
    private int getBackgroundResource() {
        return R.drawable.compilation_back;
    }

    private Drawable getBackgroundOnFocusResource() {
        return drawable;
    }

    /**
     * Moves focus from the second card to the first and returns true. On the first card it changes
     * nothing and returns false, so the caller can handle the key itself.
     */
    public boolean onDPadLeft() {
        boolean result = false;
        switch (seletedItem) {
            case 1:
                seletedItem = 0;
                layoutTwo.setBackgroundResource(getBackgroundResource());
                BaseUtils.setBackground(layoutOne,getBackgroundOnFocusResource());
                result = true;
                break;
        }
        return result;
    }

    /**
     * Moves focus from the first card to the second and returns true. On the second card it
     * returns false and leaves the backgrounds as they are.
     */
    public boolean onDPadRight() {
        boolean result = false;
        switch (seletedItem) {
            case 0:
                seletedItem = 1;
                layoutOne.setBackgroundResource(getBackgroundResource());
                BaseUtils.setBackground(layoutTwo,getBackgroundOnFocusResource());
                result = true;
                break;
            case 1:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Highlights the first card; seletedItem is left as it is.
     */
    public void setFocusToFirst() {
        BaseUtils.setBackground(layoutOne,getBackgroundOnFocusResource());
    }

    /**
     * Sets the state and the highlight together, so a later left press moves back to the first
     * card.
     */
    public void setFocusToLast() {
        seletedItem = 1;
        BaseUtils.setBackground(layoutTwo,getBackgroundOnFocusResource());
    }

    /**
     * Resets both backgrounds but keeps seletedItem, so the next D-pad press starts from the
     * column that had focus last.
     */
    public void removeFocus() {
        layoutOne.setBackgroundResource(getBackgroundResource());
        layoutTwo.setBackgroundResource(getBackgroundResource());
    }

    public int getSeletedItem() {
        return seletedItem;
    }
}
