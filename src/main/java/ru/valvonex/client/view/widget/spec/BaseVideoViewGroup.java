/*
 * Vertical list row that inflates the video item layout into itself and exposes the inflated child
 * views as public fields for callers to fill in. Every constructor runs init, which sets
 * horizontal padding, looks up the children by id and makes the row clickable.
 */
package ru.valvonex.client.view.widget.spec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;

public class BaseVideoViewGroup extends LinearLayout {
    public View divider;
    public AsyncImageViewLinear imageView;
    public TextView tvTitle;
    public View iconHd;
    public View iconIviPlus;
    public TextView restrictTextView;
    public TextView tvSubTitle;
    public TextView tvAdditionalInfo;
    public View content;
    public ViewGroup rootLayout;

    public BaseVideoViewGroup(Context context) {
        super(context);
        init(context);
    }

    public BaseVideoViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("NewApi")
    public BaseVideoViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The lookups must come after inflate, which attaches the layout to this view. An id absent
     * from the layout leaves its field null, and a view of another type makes its cast throw
     * ClassCastException.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.item_video, this);
        int paddingWidth = getResources().getDimensionPixelSize(R.dimen.padding_video_in_list);

        // Only left and right padding come from the dimension; top and bottom are zero.
        setPadding(paddingWidth, 0, paddingWidth, 0);
        rootLayout = ((ViewGroup) findViewById(R.id.root_layout));
        content = findViewById(R.id.content);
        imageView = (AsyncImageViewLinear) findViewById(R.id.poster);
        tvTitle = (TextView) findViewById(R.id.title);
        iconHd = findViewById(R.id.icon_hd);
        restrictTextView = (TextView) findViewById(R.id.restrict_text_view);
        iconIviPlus = findViewById(R.id.icon_ivi_plus);
        tvAdditionalInfo = (TextView) findViewById(R.id.additional_info);
        tvSubTitle = (TextView) findViewById(R.id.subtitle);
        divider = findViewById(R.id.divider);

        // Makes the whole row take presses and clicks.
        setClickable(true);
    }

    /**
     * Clears padding on the inner content view only; the outer side padding set in init stays.
     */
    public void removeContentPadding() {
        content.setPadding(0, 0, 0, 0);
    }
}
