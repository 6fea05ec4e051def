/*
 * Search result row. The constructor builds a rating line from up to three nonzero ratings and
 * prepares a plain background and a focus background. getView creates or reuses a ViewSearch,
 * binds the poster, HD flag, title, header, duration and ratings, and registers itself for clicks;
 * a touch or the D-pad center key opens the item through Utils.showFilmSerial. ViewSearch is a
 * ViewGroup that measures, lays out and draws its children by hand: a top divider, the poster
 * block on the left, title and header text stacked to its right, duration and rating aligned to
 * the poster's bottom, and an optional bottom divider.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.model.ContentUtils;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.widget.DrawableWrapper;

public class ListItemVideoSearch extends RemoteControlAdapter implements View.OnClickListener {
    /**
     * Returned unchanged by getType; a recycled view is cast to ViewSearch, so every row using a
     * given type must produce this view.
     */
    int type;
    ShortContentInfo contentInfo;
    boolean isLast;
    BaseFragment fragment;
    final String ratingText;
    private Drawable background;
    private Drawable backgroundOnFocus;
    private ViewSearch viewSearch;

    public void isAdapted(){

    }
    public ListItemVideoSearch(int type, ShortContentInfo contentInfo, boolean isLast, BaseFragment fragment) {

        this.type = type;
        this.contentInfo = contentInfo;
        this.isLast = isLast;
        this.fragment = fragment;
        // Each rating is appended only when nonzero, with a label and a trailing space, except the
        // last one, which has no space. If all three are zero, the text is empty; if only the
        // first and third are set, the middle label is skipped.
        StringBuilder builder = new StringBuilder();
        if (contentInfo.kp_rating != 0){
            builder.append("Кинопоиск: ");
            builder.append(contentInfo.getNormalizedRatingKp());
            builder.append(" ");
        }
        if (contentInfo.imdb_rating != 0){
            builder.append("IMDb: ");
            builder.append(contentInfo.getNormalizedRatingImdb());
            builder.append(" ");
        }
        if (contentInfo.ivi_rating != 0){
            builder.append("ivi: ");
           builder.append(contentInfo.getNormalizedRatingIvi());
        }
        ratingText = builder.toString();
        // Used when the row is unfocused; focus uses a DrawableWrapper around this same drawable.
        this.background = Presenter.getInst().getApplicationContext().getResources().getDrawable(R.drawable.title_in_list_back);
        backgroundOnFocus = new DrawableWrapper(background);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void onClick(View view) {
        Utils.showFilmSerial(contentInfo, fragment);
    }

    @Override
    public View getView(LayoutInflater inflater, View view) {
        viewSearch = view == null ? new ViewSearch(inflater.getContext()) : (ViewSearch) view;
        viewSearch.imageView.setUrl(contentInfo.poster, R.drawable.default_poster, contentInfo);
        viewSearch.imageView.setIsHd(contentInfo.hd_available);
        viewSearch.textView.setText(contentInfo.title);
        // A zero duration clears the text instead of hiding the view, so the label stays in the
        // layout; passing null also removes text left by a recycled item.
        if (contentInfo.duration_minutes != 0) {
            viewSearch.textVideo3.setText(contentInfo.duration_minutes + " мин.");
        } else {
            viewSearch.textVideo3.setText(null);
        }
        // This visibility also changes the measured height, because onMeasure counts one divider
        // height when the bottom divider is gone and two when it is visible.
        viewSearch.view.setVisibility(isLast ? View.VISIBLE : View.GONE);
        viewSearch.textTitleStr.setText(ContentUtils.getHeaderString(contentInfo));
        viewSearch.textVideo4.setText(ratingText);

        viewSearch.setOnClickListener(this);

        return viewSearch;
    }

    @Override
    public boolean onDPadCenter() {
        Utils.showFilmSerial(contentInfo, fragment);
        return true;
    }


    @Override
    public void setFocusToFirst() {
        // Needs viewSearch from an earlier getView call.
        BaseUtils.setBackground(viewSearch, backgroundOnFocus);
    }

    @Override
    public void setFocusToLast() {
        BaseUtils.setBackground(viewSearch, backgroundOnFocus);
    }

    @Override
    public void removeFocus() {
        BaseUtils.setBackground(viewSearch, background);
    }

    public static class ViewSearch extends ViewGroup {
        /**
         * Pixel offsets converted from dp once. bottom lifts duration and rating above the
         * poster's bottom edge, left is the gap between poster and text column, and top is the gap
         * above the title.
         */
        final int bottom;
        final int left;
        final int top;
        public AsyncImageViewLinear imageView;
        public View viewTop;
        public LinearLayout layout;
        public TextView textView;
        public TextView textTitleStr;
        public TextView textVideo3;//время
        public TextView textVideo4;//рейтинг
        public View view;

        /**
         * Drawing time captured once per draw pass and passed to every drawChild call.
         */
        private long bufferDrawTime = 0;

        public ViewSearch(Context context) {
            super(context);
            // The tablet flag picks sizes, padding, shadows and the title color: the title is
            // black on tablets and white with a shadow on phones.
            final boolean isTablet = BaseUtils.isTablet();
            Resources r = context.getResources();
            int textColor = Color.parseColor("#878177");
            int backgroundColor = isTablet ? Color.BLACK : Color.WHITE;
            // dp to px conversion; for example, 8 dp at density 2.0 gives 16 px, and the int cast
            // truncates any fraction.
            int paddingLR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
            bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, r.getDisplayMetrics());
            left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
            top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, r.getDisplayMetrics());
            int paddingRightForText = isTablet ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, r.getDisplayMetrics()) : 0;

            // Only horizontal padding is set; vertical positions come entirely from the offsets
            // used in onLayout.
            setPadding(paddingLR, 0, paddingLR, 0);

            imageView = new AsyncImageViewLinear(context);
            imageView.setBackgroundResource(R.drawable.award_image_back);

            layout = new LinearLayout(context);
            layout.setBackgroundResource(R.drawable.personal_image_layout_back);

            textView = new TextView(context);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(2);
            if (!isTablet) {
                textView.setShadowLayer(1, 0, -1, Color.BLACK);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                textView.setPadding(0, 0, paddingRightForText, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.text_video_title_sublist));
            }
            textView.setTextColor(backgroundColor);
            textView.setTypeface(Typeface.DEFAULT_BOLD);

            textTitleStr = new TextView(context);
            textTitleStr.setGravity(Gravity.TOP);
            if (isTablet) {
                textTitleStr.setEllipsize(TextUtils.TruncateAt.END);
                textTitleStr.setMaxLines(2);
                textTitleStr.setPadding(0, 0, paddingRightForText, 0);
                textTitleStr.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.text_video_text1_sublist));
            } else {
                textTitleStr.setShadowLayer(1, 0, -1, Color.BLACK);
                textTitleStr.setSingleLine(true);
                textTitleStr.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
            textTitleStr.setTextColor(textColor);
            textTitleStr.setTypeface(Typeface.DEFAULT_BOLD);

            textVideo3 = new TextView(context);
            textVideo3.setSingleLine(true);
            textVideo3.setTextColor(textColor);
            if (isTablet) {
                textVideo3.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.text_video_text_small_sublist));
            } else {
                textVideo3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }

            textVideo4 = new TextView(context);
            textVideo4.setGravity(Gravity.RIGHT);
            textVideo4.setSingleLine(true);
            textVideo4.setTextColor(textColor);
            if (isTablet) {
                textVideo4.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.text_video_text_small_sublist));
            } else {
                textVideo4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }

            view = new LinearLayout(context);
            view.setBackgroundResource(isTablet ? R.drawable.devide_reviews : R.drawable.search_divider);

            viewTop = new LinearLayout(context);
            viewTop.setBackgroundResource(isTablet ? R.drawable.devide_reviews : R.drawable.search_divider);

            // Makes the whole row receive the click listener that getView sets.
            setClickable(true);

            // The poster sits inside layout, which supplies the framed background; only layout is
            // a direct child of this group.
            LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(imageView, parameters);
            addView(layout);
            addView(textTitleStr);
            addView(textVideo3);
            addView(textVideo4);
            addView(textView);
            addView(view);
            addView(viewTop);
        }

        @Override
        public void draw(Canvas canvas) {
            bufferDrawTime = getDrawingTime();
            getBackground().setBounds(0, 0, getRight() - getLeft(), getBottom() - getTop());
            getBackground().draw(canvas);
            drawChild(canvas, layout, bufferDrawTime);
            drawChild(canvas, textTitleStr, bufferDrawTime);
            drawChild(canvas, textView, bufferDrawTime);
            drawChild(canvas, textVideo4, bufferDrawTime);
            drawChild(canvas, textVideo3, bufferDrawTime);
            drawChild(canvas, view, bufferDrawTime);
            drawChild(canvas, viewTop, bufferDrawTime);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Children are placed on every layout pass, so new text also moves them.
            {
                // Example with 2 px dividers and a 150 px poster block: viewTop covers 0..2, the
                // poster 2..152, and the bottom divider 152..154.
                final int widthAll = r - l;
                int h = 0;
                int hElement = viewTop.getMeasuredHeight();
                int divide = hElement;
                viewTop.layout(0, h, widthAll, h + hElement);

                hElement = layout.getMeasuredHeight();
                layout.layout(getPaddingLeft(), h + divide, getPaddingLeft() + layout.getMeasuredWidth(), h + divide + hElement);
                view.layout(0, h + divide + hElement, widthAll, h + divide + hElement + divide);

                // The title starts one top gap below the top divider, and the header line follows
                // directly under the title.
                h += divide + top;
                hElement = textView.getMeasuredHeight();
                // The text column starts after the left padding, the poster width and the left
                // gap; for example, 16 + 100 + 16 = 132.
                int left0 = getPaddingLeft() + layout.getMeasuredWidth() + left;
                int right0 = left0 + textView.getMeasuredWidth();
                int top0 = h;
                int bottom0 = h + hElement;
                textView.layout(left0, top0, right0, bottom0);

                h += hElement;
                hElement = textTitleStr.getMeasuredHeight();
                textTitleStr.layout(left0, h, left0 + textTitleStr.getMeasuredWidth(), h + hElement);

                // duration and rating are aligned to the bottom of the poster
                h = divide + layout.getMeasuredHeight();
                // Continuing the example with bottom = 4 px, both texts end at 2 + 150 - 4 = 148.
                // Duration appears at the left and rating at the right through its gravity,
                // because both span the full column width.
                h -= bottom;

                textVideo3.layout(left0, h - textVideo3.getMeasuredHeight(), left0 + textVideo3.getMeasuredWidth(), h);
                textVideo4.layout(left0, h - textVideo4.getMeasuredHeight(), left0 + textVideo4.getMeasuredWidth(), h);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width is taken from the spec size whatever the spec mode.
            final int width = MeasureSpec.getSize(widthMeasureSpec);

            // Both dividers are measured first so their heights are known before the row height is
            // computed.
            view.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            viewTop.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            int left = 0;
            measureChild(layout, widthMeasureSpec, heightMeasureSpec);
            left += layout.getMeasuredWidth();

            // Text column width is the total width minus both paddings, the poster width and the
            // left gap; for example, 720 - (16 + 16 + 200 + 16) = 472. All four text views are
            // measured at exactly that width.
            int measureSpec = MeasureSpec.makeMeasureSpec(width - (getPaddingRight() + getPaddingLeft() + left + this.left), MeasureSpec.EXACTLY);

            textView.measure(measureSpec, heightMeasureSpec);
            textTitleStr.measure(measureSpec, heightMeasureSpec);
            textVideo4.measure(measureSpec, heightMeasureSpec);
            textVideo3.measure(measureSpec, heightMeasureSpec);

            // The bottom divider's measured height is counted once when that divider is gone and
            // twice when it is visible; for example, 150 + 2 * 2 = 154.
            int lines = view.getVisibility() == View.GONE ? 1 : 2;

            int height = layout.getMeasuredHeight() + view.getMeasuredHeight() * lines;

            setMeasuredDimension(width, height);

        }
    }
}
