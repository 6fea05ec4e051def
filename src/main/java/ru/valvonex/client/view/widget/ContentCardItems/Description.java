/*
 * Description block for a content card with two modes fixed at construction. Without the expander,
 * the text is cut to four ellipsized lines, and a click serializes the info into a Bundle and
 * opens another screen through showFragmentTwo. With the expander, clicks on the expand view
 * animate the text height between four lines and its full line count. setAnimationSettings
 * computes those two heights and runs again whenever the text view reports a size change. Image
 * fetching in the fragment is paused while each animation runs.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.CustomFont;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.ChangedTextView;
import ru.valvonex.client.view.widget.RemoteControlAdapter;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.Serializer;

public class Description extends RemoteControlAdapter implements View.OnClickListener {
    private final MainFragment mFragment;
    private final int mType;
    private ShortContentInfo mShortContentInfo;
    private boolean mExpanderIsVisible = false;
    private boolean mIsExpanded = false;
    private int mStartAnimationHeight;
    private int mEndAnimationHeight;
    private ViewHolder mHolder;
    /**
     * -1 means setDividerIsVisible was never called; the divider then keeps the visibility from
     * the layout.
     */
    private int mDividerVisibility = -1;
    private DescriptionAmination mAnimation = null;
    public static final int ITEMS_ANIMATION_TIME = 500;

    public Description(MainFragment fragment, ShortContentInfo shortContentInfo, int type) {
        this.mFragment = fragment;
        this.mShortContentInfo = shortContentInfo;
        this.mType = type;
    }

    public Description(MainFragment fragment, ShortContentInfo shortContentInfo, int type, boolean expanderIsVisible) {
        this(fragment, shortContentInfo, type);
        mExpanderIsVisible = expanderIsVisible;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean recycled) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.film_serial_description, null);
            // The holder is kept as the view's tag so a reused view skips the lookups; mHolder
            // always points to the most recently bound view, which the click handlers use.
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.mDescription.setText(mShortContentInfo.description);
        // The listener is replaced on every bind, so a size change in the bound view recomputes
        // the heights for this item.
        mHolder.mDescription.setOnSizeChangeListener(new ChangedTextView.OnSizeChangeListener() {

            @Override
            public void onSizeChange(int w, int h, int oldw, int oldh) {
                setAnimationSettings(mHolder.mDescription);

            }
        });

        if (mExpanderIsVisible) {
            setExpandViewSettings(mHolder);
            setAnimationSettings(mHolder.mDescription);
        } else {
            mHolder.mDescription.setClickable(true);
            mHolder.mDescription.setOnClickListener(this);
            mHolder.mDescription.setEllipsize(TextUtils.TruncateAt.END);
            // The four-line limit here matches the four lines used as the collapsed height in
            // setAnimationSettings.
            mHolder.mDescription.setMaxLines(4);
        }
        if (mDividerVisibility != -1) {
            mHolder.mDivider.setVisibility(mDividerVisibility);
        }
        return convertView;
    }

    private class ViewHolder {
        ChangedTextView mDescription;
        View mExpandView;
        ImageView mExpand;
        View mDivider;

        public ViewHolder(View convertView) {
            mDescription = (ChangedTextView) convertView.findViewById(R.id.text_description);
            mDescription.setTextStyle(CustomFont.ROBOTO.Light);
            mExpandView = convertView.findViewById(R.id.expand_view);
            mExpand = (ImageView) convertView.findViewById(R.id.expand);
            mDivider = convertView.findViewById(R.id.divider);
        }
    }

    /**
     * Example: line height 40, 10 lines, top padding 8, bottom 12 give start 40*4+20 = 180 and end
     * 40*10+20 = 420. When lineCount is 0 (text not laid out yet), the previous heights are kept.
     * The view is then sized to end if expanded, else start.
     */
    private void setAnimationSettings(TextView view) {
        int lineHeight = view.getLineHeight();
        int lineCount = view.getLineCount();
        int paddinBottom = view.getPaddingBottom();
        int paddinTop = view.getPaddingTop();

        if (lineCount != 0) {
            mStartAnimationHeight = lineHeight * 4 + paddinBottom + paddinTop;
            mEndAnimationHeight = lineHeight * lineCount + paddinBottom + paddinTop;
        }

        if (mIsExpanded) {
            view.getLayoutParams().height = mEndAnimationHeight;
            view.requestLayout();
        } else {
            view.getLayoutParams().height = mStartAnimationHeight;
            view.requestLayout();
        }
    }

    private void setExpandViewSettings(ViewHolder holder) {
        holder.mExpandView.setVisibility(mExpanderIsVisible ? View.VISIBLE : View.GONE);
        holder.mExpandView.setClickable(true);
        holder.mExpandView.setOnClickListener(this);
        // The icon is chosen from the current state so a rebind after expanding shows collapse,
        // not expand.
        if (mIsExpanded) {
            holder.mExpand.setBackgroundResource(R.drawable.ic_collapse);
        } else {
            holder.mExpand.setBackgroundResource(R.drawable.ic_expand);
        }
    }

    public void setDividerIsVisible(boolean isVisible) {
        // Stored so a later getView applies it, and applied now if a view is already bound.
        mDividerVisibility = isVisible ? View.VISIBLE : View.GONE;
        if (mHolder != null && mHolder.mDivider != null) {
            mHolder.mDivider.setVisibility(mDividerVisibility);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_description:
                desciptionClick();
                break;
            case R.id.expand_view:
                expandClick();
                break;

        }

    }

    private void desciptionClick() {
        Bundle b = new Bundle();
        // The whole info is passed as bytes under "short_content_info", with 9 as the second
        // argument to showFragmentTwo.
        b.putByteArray("short_content_info", Serializer.toBytes(mShortContentInfo));
        mFragment.showFragmentTwo(b, 9);
    }

    private void expandClick() {
        // Any earlier animation gets setInitialHeight before it is replaced by the new one.
        if (mAnimation != null) {
            mAnimation.setInitialHeight();
        }
        // The flag flips before the animation starts; collapsing passes 1 and expanding passes 0
        // as the third argument, both with the same start and end heights.
        if (mIsExpanded) {
            mIsExpanded = false;
            mAnimation = new DescriptionAmination(mHolder.mDescription, ITEMS_ANIMATION_TIME, 1, mStartAnimationHeight, mEndAnimationHeight);
            mAnimation.setAnimationListener(mAnimationListener);
            mHolder.mExpand.setBackgroundResource(R.drawable.ic_expand);
        } else {
            mIsExpanded = true;
            mAnimation = new DescriptionAmination(mHolder.mDescription, ITEMS_ANIMATION_TIME, 0, mStartAnimationHeight, mEndAnimationHeight);
            mAnimation.setAnimationListener(mAnimationListener);
            mHolder.mExpand.setBackgroundResource(R.drawable.ic_collapse);
        }
        mHolder.mDescription.startAnimation(mAnimation);
    }

    private final Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            mFragment.getImageFetcher().setPauseWork(true);    // на время анимации загрузка изображений ставится на паузу
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Pairs with the pause at start; if the end callback never runs, fetching stays
            // paused.
            mFragment.getImageFetcher().setPauseWork(false);
        }
    };

    @Override
    public boolean onDPadCenter() {
        // A remote-control center press acts as a click on the text, so it always opens the other
        // screen, even in expander mode; getView must have run first so mHolder is set.
        onClick(mHolder.mDescription);
        return true;
    }

    public void updateData(ShortContentInfo shortContentInfo) {
        mShortContentInfo = shortContentInfo;
    }
}
