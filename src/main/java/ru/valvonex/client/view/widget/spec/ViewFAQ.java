/*
 * A clickable list row that shows up to two lines of text above a divider along its bottom edge.
 * onMeasure sizes the row from the text-size dimension alone, at four times that size. It gives
 * the text the full width minus one text size and two paddings. onLayout then pins the divider to
 * the bottom and centres the text vertically. draw paints the background stretched to the row's
 * bounds, then the text, then the divider.
 */
package ru.valvonex.client.view.widget.spec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.TypefaceCache;

public class ViewFAQ extends ViewGroup {
    public View view;
    public TextView textView;
    /**
     * Taken from padding_faq; it is the text's left inset and also part of the gap on its right.
     */
    private int padding;
    /**
     * Pixel size of the title text, kept because it also sets the row height and the text's right
     * inset.
     */
    private float textSize;
    /**
     * Drawing time read once per draw, so both drawChild calls get the same timestamp.
     */
    private long bufferDrawTime = 0;


    public ViewFAQ(Context context) {
        super(context);

        setBackgroundResource(R.drawable.title_in_list_back);
        Resources res = context.getResources();

        this.padding = (int) res.getDimension(R.dimen.padding_faq);

        textView = new TextView(context);
        textView.setMaxLines(2);
        textView.setGravity(Gravity.CENTER_VERTICAL
                | Gravity.LEFT);
        textView.setShadowLayer(1, 0, 2, Color.parseColor("#ebe9e8"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.text_title_in_list));
        textView.setTypeface(TypefaceCache.getInstance().getTypeface(context, "Roboto-Light.ttf"));

        // Same dimension as the text size above, stored for onMeasure and onLayout.
        textSize = res.getDimension(R.dimen.text_title_in_list);

        view = new View(context);
        view.setBackgroundResource(R.drawable.devide_reviews);

        addView(textView);
        addView(view);

        setClickable(true);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Children are placed when the row's bounds change or the text asks for a new layout.
        if (changed == true || textView.isLayoutRequested()) {
            int w = r - l;

            int div = view.getMeasuredHeight();
            int vh = getMeasuredHeight();
            int vw = getMeasuredWidth();
            // The divider spans the full width and takes its measured height at the very bottom of
            // the row.
            view.layout(0, vh - div,
                    w, vh);

            int th = textView.getMeasuredHeight();
            // Centres the text with its measured height: for a 120 px row and 50 px text, y is 35
            // and bottom is 85.
            int y = (getMeasuredHeight() - th) / 2;
            // The right edge leaves one text size plus one padding: width 600, textSize 30 and
            // padding 20 give 550, so the text spans 20 to 550.
            int hRight = vw - (int) textSize - padding;
            int bottom = vh - y;
            textView.layout(padding, y,
                    hRight, bottom);

        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);

        view.measure(w, heightMeasureSpec);

        // Matches the span onLayout gives the text: the full width minus one text size and two
        // paddings.
        int tw = w - ((int) textSize + padding * 2);
        int tmw = MeasureSpec.makeMeasureSpec(tw, MeasureSpec.EXACTLY);

        textView.measure(tmw, heightMeasureSpec);

        // The row height ignores heightMeasureSpec; a 30 px text size gives a 120 px row.
        int h = (int) textSize * 4;

        setMeasuredDimension(w, h);
    }


    @Override
    public void draw(Canvas canvas) {
        bufferDrawTime = getDrawingTime();

        Drawable background = getBackground();
        // draw is overridden, so the background is sized to the current bounds here before
        // painting.
        background.setBounds(0, 0, getRight() - getLeft(), getBottom() - getTop());
        background.draw(canvas);

        // Text is drawn before the divider, so the divider paints over any text that reaches the
        // bottom strip.
        drawChild(canvas, textView, bufferDrawTime);
        drawChild(canvas, view, bufferDrawTime);

        canvas.save();
    }
}
