/*
 * Hand-built list row: a framed image on the left, a bold one-line title, a two-line ellipsized
 * text, a small line pinned to the bottom, dividers above and below, and for TYPE_CASS a counter
 * text on the right. The constructor creates and adds every child. onMeasure gives the text views
 * the width left after the image, the paddings and the counter, and sizes the row by the image.
 * onLayout stacks the children from those measurements, and draw paints the background and each
 * child in a fixed order instead of the default drawing.
 */
package ru.valvonex.client.view.widget.spec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;

public class ViewVideoNewPop extends ViewGroup {
    /**
     * The type decides whether the counter exists (TYPE_CASS) and whether the bottom line is
     * right-aligned (TYPE_NEW_POP); any other value gets neither.
     */
    public static final int TYPE_NEW_POP = 1;
    public static final int TYPE_CASS = 2;
    private final int type;
    public LinearLayout imageLayout;
    /**
     * Stays null unless the type is TYPE_CASS; each use of it is guarded by that type check.
     */
    public TextView textCounter = null;
    public AsyncImageViewLinear imageView;
    public TextView textView, textVideo1, textVideo3;
    public View view;
    private int padding;
    /**
     * Holds one drawing time per draw pass so that every child is drawn with the same timestamp.
     */
    private long bufferDrawTime = 0;
    public View viewTop;

    public ViewVideoNewPop(Context context) {
        this(context, TYPE_NEW_POP);
    }

    public ViewVideoNewPop(Context context, int type) {
        super(context);

        this.type = type;

        setBackgroundResource(R.drawable.title_in_list_back);

        Resources resources = context.getResources();
        int colorText = Color.parseColor("#878177");
        // A single gap reused as the space between the image and the texts, the title's top inset,
        // the bottom line's inset and the counter's right inset.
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
        // Right gravity is applied only for TYPE_NEW_POP; TYPE_CASS keeps the default alignment.
        if (TYPE_NEW_POP == type) {
            textVideo3.setGravity(Gravity.RIGHT);
        }
        textVideo3.setSingleLine(true);
        textVideo3.setTextColor(colorText);
        textVideo3.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_video_text_small_sublist));

        textVideo1 = new TextView(context);
        textVideo1.setEllipsize(TextUtils.TruncateAt.END);
        textVideo1.setMaxLines(2);
        textVideo1.setTextColor(colorText);
        textVideo1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_video_text1_sublist));

        view = new View(context);
        view.setBackgroundResource(R.drawable.devide_reviews);
        viewTop = new View(context);
        viewTop.setBackgroundResource(R.drawable.devide_reviews);
        // The image is wrapped in imageLayout so the framed background surrounds it; imageLayout's
        // measured size later sets the row height.
        imageLayout.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (TYPE_CASS == this.type) {
            textCounter = new TextView(context);
            textCounter.setShadowLayer(1, 0, 0, Color.BLACK);
            textCounter.setSingleLine(true);
            textCounter.setTextColor(Color.BLACK);
            textCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_video_text_counter));
            addView(textCounter);
        }

        addView(imageLayout);
        addView(textView);
        addView(textVideo3);
        addView(textVideo1);
        addView(view);
        addView(viewTop);
        setClickable(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw is not called, so only the background and the listed children appear. The
        // counter is drawn last and so ends up above the others.
        bufferDrawTime = getDrawingTime();

        // Relies on the background set in the constructor, whose bounds are reset to the view's
        // current size on every pass.
        getBackground().setBounds(0, 0, getRight() - getLeft(), getBottom() - getTop());
        getBackground().draw(canvas);

        drawChild(canvas, imageLayout, bufferDrawTime);
        drawChild(canvas, textView, bufferDrawTime);
        drawChild(canvas, textVideo1, bufferDrawTime);
        drawChild(canvas, textVideo3, bufferDrawTime);
        drawChild(canvas, view, bufferDrawTime);
        drawChild(canvas, viewTop, bufferDrawTime);
        if (TYPE_CASS == this.type) {
            drawChild(canvas, textCounter, bufferDrawTime);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are positioned on every layout pass.
        {
            // Example: width 480, divider height 1, image 100 x 150, left padding 8 and padding
            // 10. The top divider takes y 0-1, the image x 8-108 and y 1-151, the bottom divider y
            // 151-152, and the title starts at x 118, y 11.
            int width = right - left;
            int heightView = viewTop.getMeasuredHeight();
			/* верхняя разделительная линия*/
            viewTop.layout(0, 0, width, heightView);

			/* слева фото и справа текст. */
            int iRightPaddingImage = imageLayout.getMeasuredWidth() + getPaddingLeft();
            int iViewFoto = imageLayout.getMeasuredHeight();
            imageLayout.layout(getPaddingLeft(), heightView, iRightPaddingImage, iViewFoto + heightView);

            // нижняя разделительная линия
            view.layout(0, iViewFoto + heightView, width, iViewFoto + heightView + heightView);

			/* вывести заголовок */
            int heightText = textView.getMeasuredHeight();
            // From here iViewFoto is reused as the running top edge of the text column, not the
            // image height.
            iViewFoto = heightView + padding;
            int iTextView = iRightPaddingImage + padding;
            textView.layout(iTextView, iViewFoto, iTextView + textView.getMeasuredWidth(), iViewFoto + heightText);

            iViewFoto += heightText;

			/* выыести вторую строку */
            heightText = textVideo1.getMeasuredHeight();
            textVideo1.layout(iTextView, iViewFoto, iTextView + textVideo1.getMeasuredWidth(), iViewFoto + heightText);

			/* третья строка внизу блока */
            iViewFoto = imageLayout.getMeasuredHeight() + heightView - padding;
            // The bottom line is aligned upward from the image's bottom minus padding,
            // independently of the title and second line above it.
            textVideo3.layout(iTextView, iViewFoto - textVideo3.getMeasuredHeight(), iTextView + textVideo3.getMeasuredWidth(), iViewFoto);

            if (TYPE_CASS == this.type) {
                int heightTextCounter = textCounter.getMeasuredHeight();
                // The counter is centred vertically in the full row height.
                int topTextCounter = (bottom - top - heightTextCounter) / 2;
                // The counter's right edge sits inside the right padding plus the shared gap.
                int rightPadding = width - getPaddingRight() - padding;
                textCounter.layout(rightPadding - textCounter.getMeasuredWidth(), topTextCounter, rightPadding, topTextCounter
                        + textCounter.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // With an unspecified zero height, each divider's height comes from its minimum height,
        // here its background drawable's minimum.
        view.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        viewTop.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // выисляем размеры блока с фото.
        measureChild(imageLayout, widthMeasureSpec, heightMeasureSpec);

        if (TYPE_CASS == this.type) {
            textCounter.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
        }

        // cx is the horizontal space not given to text. Example: width 480, image 100, side
        // paddings 8 + 8 and padding 10 give cx 136; with a 40 px counter the text width is 480 -
        // 136 - 40 = 304.
        int cx = imageLayout.getMeasuredWidth() + getPaddingRight() + getPaddingLeft();

        cx += padding * 2;
        int counterWidth = TYPE_CASS == this.type ? textCounter.getMeasuredWidth() : 0;

        // The text views are measured EXACTLY at that width, so each fills the column.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width - cx - counterWidth, MeasureSpec.EXACTLY);
        //выычиляем размеры параметров текста
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        textVideo1.measure(widthMeasureSpec, heightMeasureSpec);
        textVideo3.measure(widthMeasureSpec, heightMeasureSpec);
        int extraH = view.getMeasuredHeight();
        // Both dividers are assumed to be as tall as the bottom one, which counts only when it is
        // not GONE. Example: a 150 px image and 1 px dividers give a 152 px row.
        int lines = view.getVisibility() == View.GONE ? 1 : 2;
        // Text heights do not affect the row height; only the image and the dividers do.
        setMeasuredDimension(width, imageLayout.getMeasuredHeight() + lines * extraH);
    }
}
