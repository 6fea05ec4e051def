/*
 * Measures the first two children at exact half widths, passes them the parent's height spec, and
 * takes the taller one's height as its own. Layout places every child left to right from the
 * top-left corner at its measured size.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Класс-обёртка, располагающий два дочерних макета рядом, для левой и правой половины экрана
 */
public class Doubler extends ViewGroup {


    public Doubler(Context context) {
        super(context);
        init(context);
    }

    public Doubler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Doubler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With fewer than two children the plain ViewGroup measurement is used and no child is
        // measured here.
        if (getChildCount() > 1) {
            int desiredWidthSpec = MeasureSpec.getSize(widthMeasureSpec);
            int resolveWidth = resolveSize(desiredWidthSpec, widthMeasureSpec);

            // Only children 0 and 1 are measured.
            View a = getChildAt(0);
            View b = getChildAt(1);


            a.measure(MeasureSpec.makeMeasureSpec(resolveWidth / 2, MeasureSpec.EXACTLY), heightMeasureSpec); //вычисляем высоту
            // The second child gets the remainder so odd widths add up: 101 px splits into 50 and
            // 51.
            b.measure(MeasureSpec.makeMeasureSpec(resolveWidth - resolveWidth / 2, MeasureSpec.EXACTLY), heightMeasureSpec);

            int maxHeight = Math.max(a.getMeasuredHeight(), b.getMeasuredHeight());
            setMeasuredDimension(resolveWidth, resolveSize(maxHeight, heightMeasureSpec));

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }




    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Offsets start at 0 in this view's own coordinates, so l and t are not used; each child
        // starts where the previous one ended.
        int x = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            final int cWidth = child.getMeasuredWidth();
            child.layout(x, 0, x + cWidth, child.getMeasuredHeight()); //(l,t,r,b)

            x += cWidth;
        }
        invalidate();
    }
}
