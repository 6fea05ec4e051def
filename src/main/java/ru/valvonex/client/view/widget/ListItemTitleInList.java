/*
 * Draws a section title row with an optional "all" button, a divider, a tab strip and an ivi+
 * icon, all set through setters before the adapter calls getView. getView reuses convertView only
 * when its tag is a Holder, and otherwise inflates title_in_list_simple. It then reapplies every
 * setting: background, text from a resource id or an HTML string, icon and text color, divider,
 * tabs when titles exist, and custom horizontal margins. The "all" button's final visibility comes
 * from mShowButtonAll. Tab selection is kept in mCurrentTab from ListItemTabsAbs and is forwarded
 * to mOnTabChangedListener only when it changes.
 */
package ru.valvonex.client.view.widget;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.CustomFont;
import ru.valvonex.client.view.widget.spec.ListItemTabsAbs;
import ru.valvonex.framework.view.IListItem;

public class ListItemTitleInList extends ListItemTabsAbs implements View.OnClickListener {
    /**
     * -1 marks a margin as unset, so the layout's own margin is kept; for that reason a real
     * margin of -1 px cannot be requested.
     */
    public static final int DEFAULT_HORIZONTAL_MARGIN = -1;


    /**
     * Exactly one text source is used: a mTextResId of 0 selects mText instead.
     */
    protected final int mTextResId;
    protected final String mText;

    private boolean mShowDivider = false;
    private boolean mWithIviPlusIcon;
    private int mIviPlusType = 0;
    private int mBackgroundColor = Color.TRANSPARENT;
    private int mButtonAllVisibility = View.VISIBLE;
    private boolean mShowButtonAll = true;
    private int mHorizontalMarginLeft = DEFAULT_HORIZONTAL_MARGIN;
    private int mHorizontalMarginRight = DEFAULT_HORIZONTAL_MARGIN;

    public ListItemTitleInList(int textResId) {
        mTextResId = textResId;
        mText = null;
    }

    /**
     * The string is passed through Html.fromHtml in getView, so markup in it is rendered rather
     * than shown literally.
     */
    public ListItemTitleInList(String text) {
        mTextResId = 0;
        mText = text;
    }

    public void setWithIviPlusIcon(boolean isIviPlus) {
        mWithIviPlusIcon = isIviPlus;
    }

    public void setButtonAllVisibility(int visibility) {
        mButtonAllVisibility = visibility;
    }

    public void setIviPlusType(int iviPlusType) {
        this.mIviPlusType = iviPlusType;
    }

    @Override
    public int getType() {
        return IListItem.ListItemType.TITLE_IN_LIST.ordinal();
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public void showDivider(boolean isShow) {
        mShowDivider = isShow;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        final View returnView;
        final Holder holder;
        // Checking the tag's type, not just for null, means a convertView made by another kind of
        // item is replaced by a fresh inflation instead of failing a cast.
        final Object tag = convertView != null ? convertView.getTag() : null;
        if ((tag instanceof Holder)) {
            holder = (Holder) tag;
            returnView = convertView;
        } else {
            convertView = inflater.inflate(R.layout.title_in_list_simple, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
            returnView = convertView;
        }
        holder.LayoutRoot.setBackgroundColor(mBackgroundColor);
        if (mTextResId == 0) {
            holder.TextView.setText(Html.fromHtml(mText));
        } else {
            holder.TextView.setText(mTextResId);
        }
        final Resources res = returnView.getResources();
        // An icon appears only when mIviPlusType is positive and mWithIviPlusIcon is set. Every
        // other case clears the compound drawables, which also removes an icon left on a recycled
        // view.
        if (mIviPlusType > 0) {
            // type 2 is a blockbuster, any other positive type is plain ivi+
            final int res_plus = mIviPlusType == 2 ? R.drawable.ic_title_blockbuster : R.drawable.ic_iviplus;
            if (mWithIviPlusIcon) {
                holder.TextView.setCompoundDrawablesWithIntrinsicBounds(res_plus, 0, 0, 0);
            } else {
                holder.TextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            holder.TextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The flag sets the text color and the button style even when mIviPlusType is 0. With the
        // flag set, a type-0 title is blue and uses the plus button selector, but shows no icon.
        if (mWithIviPlusIcon) {
            holder.TextView.setTextColor(res.getColor(R.color.list_title_blue_text));
            holder.All.setBackgroundResource(R.drawable.inlist_title_all_button_plus_selector);
        } else {
            holder.TextView.setTextColor(res.getColor(android.R.color.black));
            holder.All.setBackgroundResource(R.drawable.inlist_title_all_button_selector);
        }

        holder.Divider.setVisibility(mShowDivider ? View.VISIBLE : View.GONE);
        holder.All.setVisibility(mButtonAllVisibility);
        returnView.setOnClickListener(this);
        // Tabs are bound only when ListItemTabsAbs holds titles; with none, this code leaves the
        // TabsView untouched.
        if (getTabsCount() > 0) {
            holder.TabsView.setOnTabChangedListener(new TabsView.OnTabChangedListener() {

                @Override
                public void onTabChanged(int position) {
                    // Reselecting the current tab does not notify the outer listener.
                    if (position != mCurrentTab) {
                        mCurrentTab = position;
                        if (mOnTabChangedListener != null) {
                            mOnTabChangedListener.onTabChanged(position);
                        }
                    }
                }
            });
            holder.TabsView.setCurrentTab(mCurrentTab);
            holder.TabsView.setTabs(getTitles());
        }

        // The casts require the title and "all" views to sit in a LinearLayout and the divider in
        // a RelativeLayout; any other parent would throw a ClassCastException here.
        if (mHorizontalMarginLeft != DEFAULT_HORIZONTAL_MARGIN || mHorizontalMarginRight != DEFAULT_HORIZONTAL_MARGIN) {
            final LinearLayout.LayoutParams paramsTitle = (LinearLayout.LayoutParams) holder.TextView.getLayoutParams();
            final LinearLayout.LayoutParams paramsAll = (LinearLayout.LayoutParams) holder.All.getLayoutParams();
            final RelativeLayout.LayoutParams paramsDivider = (RelativeLayout.LayoutParams) holder.Divider.getLayoutParams();

            // For example, setHorizontalMarginLeft(24) alone moves the left edges of the title and
            // divider to 24 px, while the right margins keep the layout's values.
            if (mHorizontalMarginLeft != DEFAULT_HORIZONTAL_MARGIN) {
                paramsTitle.leftMargin = mHorizontalMarginLeft;
                paramsDivider.leftMargin = mHorizontalMarginLeft;
            }

            if (mHorizontalMarginRight != DEFAULT_HORIZONTAL_MARGIN) {
                paramsAll.rightMargin = mHorizontalMarginRight;
                paramsDivider.rightMargin = mHorizontalMarginRight;
            }

            // The params are set again so that the changed margins trigger a new layout pass.
            holder.TextView.setLayoutParams(paramsTitle);
            holder.All.setLayoutParams(paramsAll);
            holder.Divider.setLayoutParams(paramsDivider);
        }

        // This runs after the margin block, so mShowButtonAll settles the button's final state:
        // VISIBLE, or INVISIBLE, which keeps its space.
        holder.All.setVisibility(mShowButtonAll ? View.VISIBLE : View.INVISIBLE);

        return returnView;
    }

    /**
     * Applies one value to both sides; passing DEFAULT_HORIZONTAL_MARGIN marks both sides unset
     * again.
     */
    public void setHorizontalMargin(final int left) {
        setHorizontalMarginLeft(left);
        setHorizontalMarginRight(left);
    }

    public void setHorizontalMarginLeft(final int left) {
        mHorizontalMarginLeft = left;
    }

    public void setHorizontalMarginRight(final int right) {
        mHorizontalMarginRight = right;
    }

    @Override
    public void onClick(View v) {
    }

    private static class Holder {

        public final RelativeLayout LayoutRoot;
        public final TextView TextView;
        public final TextView All;
        public final TabsView TabsView;
        public final View Divider;

        public Holder(View convertView) {
            // The Holder looks up the views once per inflated layout, so later binds avoid
            // repeated findViewById calls.
            this.LayoutRoot = (RelativeLayout) convertView.findViewById(R.id.root_layout);
            this.TextView = (TextView) convertView.findViewById(R.id.title_in_list);

            this.All = (TextView) convertView.findViewById(R.id.title_in_list_all);
            this.TabsView = (TabsView) convertView.findViewById(R.id.tabsView);
            // isInEditMode is true in the layout editor preview, where loading the custom font is
            // skipped.
            if (!this.TabsView.isInEditMode()) {
                this.TabsView.setTypeface(CustomFont.ROBOTO.Bold.getTypeface(convertView.getContext()));
            }
            this.Divider = convertView.findViewById(R.id.divider);
        }
    }

    public boolean isShowButtonAll() {
        return mShowButtonAll;
    }

    public void setShowButtonAll(boolean showButtonAll) {
        mShowButtonAll = showButtonAll;
    }
}
