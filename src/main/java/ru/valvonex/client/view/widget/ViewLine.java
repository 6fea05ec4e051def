/*
 * Base horizontal row whose subclass creates its holders through createTags while the constructor
 * runs, so subclass fields are not yet set at that point. The weight sum equals count, and each
 * child added with addView(View) has weight 1, so each gets an equal share of the width.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public abstract class ViewLine<T extends BaseHolder> extends LinearLayout {
    protected int count;
    protected T[] views;
    private int margin = 0;

    public ViewLine(Context context, int count) {
        super(context);
        init(context, count);
    }

    private void init(Context context, int count) {
        this.count = count;
        views = createTags(count);
        setOrientation(HORIZONTAL);
        setWeightSum(count);
    }

    /**
     * Called while the line is initialized to create its holders.
     */
    public abstract T[] createTags(int count);


    public void setBeetwenMargin(int pix) {
        margin = pix;
    }

    @Override
    public void addView(View child) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        super.addView(child, params);
        // The margin goes on the params the child now holds, so only children added after
        // setBeetwenMargin get that gap.
        params.setMargins(0, 0, margin, 0);
    }

}
