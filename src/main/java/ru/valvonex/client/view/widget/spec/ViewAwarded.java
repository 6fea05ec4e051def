/*
 * A clickable list row with a divider on top, an image inside a framed box on the left, four
 * single-line texts stacked to its right, and a divider under the image. The constructor builds
 * and adds every child, and callers fill the public text and image fields. onMeasure sizes the row
 * from the image box and the divider heights. onLayout places each child from its measured size.
 * draw paints the stretched background and then each child in a fixed order, instead of the
 * default dispatch.
 */
package ru.valvonex.client.view.widget.spec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;

public class ViewAwarded extends ViewGroup {
    public ViewAwarded(Context context) {
        super(context);

        setBackgroundResource(R.drawable.title_in_list_back_selector);

        Resources resources = context.getResources();
        // The one grey used by the three smaller text lines below the bold title.
        int textSmallColor = Color.parseColor("#878177");

        // padding is the gap between the top divider and the first text line, and between the
        // image box and the text column. onMeasure subtracts it twice from the text width.
        padding = (int) resources.getDimension(R.dimen.padding_video_sublist);

        imageView = new AsyncImageViewLinear(context);
        imageView.setBackgroundResource(R.drawable.award_image_back);

        imageLayout = new LinearLayout(context);
        imageLayout.setBackgroundResource(R.drawable.personal_image_layout_back);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_video_title_sublist));
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        textVideo3 = new TextView(context);
        textVideo3.setSingleLine(true);
        textVideo3.setTextColor(textSmallColor);
        textVideo3.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_video_text1_sublist));
        textVideo1 = new TextView(context);
        textVideo1.setSingleLine(true);
        textVideo1.setTextColor(textSmallColor);
        textVideo1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_video_text1_sublist));
        textVideo2 = new TextView(context);
        textVideo2.setSingleLine(true);
        textVideo2.setTextColor(textSmallColor);
        textVideo2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_video_text1_sublist));
        view = new View(context);
        view.setBackgroundResource(R.drawable.devide_reviews);

        viewTop = new View(context);
        viewTop.setBackgroundResource(R.drawable.devide_reviews);

        // The image sits inside a LinearLayout so that the layout's own background frames it.
        imageLayout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The order in which children are added does not set what is painted; draw() and onLayout
        // use their own fixed order.
        addView(imageLayout);
        addView(textView);
        addView(textVideo3);
        addView(textVideo2);
        addView(textVideo1);
        addView(view);
        addView(viewTop);
        setClickable(true);
    }

    public TextView textView = null;
    public TextView textVideo1 = null;
    public TextView textVideo2 = null;
    public TextView textVideo3 = null;
    public View view = null;
    public View viewTop = null;
    public LinearLayout imageLayout = null;
    public AsyncImageViewLinear imageView = null;
    private long bufferDrawTime = 0;
    private int padding;

    @Override
    public void draw(Canvas canvas) {
        // The drawing time is taken once and shared, so every child draws against the same time in
        // this pass.
        bufferDrawTime = getDrawingTime();
        // This relies on the background set in the constructor; after setBackground(null) this
        // line throws NullPointerException.
        getBackground().setBounds(0, 0, getRight() - getLeft(), getBottom() - getTop());
        getBackground().draw(canvas);
        drawChild(canvas, imageLayout, bufferDrawTime);
        drawChild(canvas, textView, bufferDrawTime);
        drawChild(canvas, textVideo1, bufferDrawTime);
        drawChild(canvas, textVideo2, bufferDrawTime);
        drawChild(canvas, textVideo3, bufferDrawTime);
        drawChild(canvas, view, bufferDrawTime);
        drawChild(canvas, viewTop, bufferDrawTime);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are positioned on every layout pass.
        {
            final int width = r - l;
            // div is the divider height. It offsets everything below the top divider and sets the
            // height of the bottom divider.
            int div = viewTop.getMeasuredHeight();
            viewTop.layout(0, 0, width, div);

            int imageLayout_r = getPaddingLeft() + imageLayout.getMeasuredWidth();
            // The image box starts right under the top divider, at the left padding.
            int imageLayout_b = div + imageLayout.getMeasuredHeight();
            imageLayout.layout(getPaddingLeft(), div, imageLayout_r, imageLayout_b);

            int height = imageLayout.getMeasuredHeight();
            // The bottom divider sits directly under the image box: with div 2 and an image height
            // of 100, it spans 102 to 104.
            view.layout(0, height + div, width, height + div + div);

            // Text lines are stacked to the right of the image
            int top = div + padding;
            // The text column starts padding below the top divider and padding to the right of the
            // image box.
            int bottom = top + textView.getMeasuredHeight();
            int left = imageLayout_r + padding;
            textView.layout(left, top, left + textView.getMeasuredWidth(), bottom);

            // Each line starts where the previous one ended, in the order title, textVideo1,
            // textVideo2, textVideo3.
            top = bottom;
            bottom = top + textVideo1.getMeasuredHeight();
            textVideo1.layout(left, top, left + textVideo1.getMeasuredWidth(), bottom);
            top = bottom;
            bottom = top + textVideo2.getMeasuredHeight();
            textVideo2.layout(left, top, left + textVideo2.getMeasuredWidth(), bottom);
            top = bottom;
            bottom = top + textVideo3.getMeasuredHeight();
            textVideo3.layout(left, top, left + textVideo3.getMeasuredWidth(), bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);


        view.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        viewTop.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        measureChild(imageLayout, widthMeasureSpec, heightMeasureSpec);

        // Text width is the full width minus the image box, both side paddings and two gaps. For
        // example, 480 - (100 + 0 + 0 + 2 * 10) gives 360, with mode EXACTLY so every line is the
        // same width.
        int size = MeasureSpec.makeMeasureSpec(width - (imageLayout.getMeasuredWidth() + getPaddingRight() + getPaddingLeft() + padding * 2), MeasureSpec.EXACTLY);

        // The parent's height spec is passed to each text line unchanged.
        textView.measure(size, heightMeasureSpec);
        textVideo1.measure(size, heightMeasureSpec);
        textVideo2.measure(size, heightMeasureSpec);
        textVideo3.measure(size, heightMeasureSpec);


        int height = view.getMeasuredHeight();


        // Height is the image box plus one divider, or plus two when the bottom divider is
        // visible. With dividers of 2 and an image of 100 this gives 104, or 102 when view is
        // GONE. The text heights do not add to the row height.
        setMeasuredDimension(width, height * (view.getVisibility() == GONE ? 1 : 2) + imageLayout.getMeasuredHeight());
    }

}
