/*
 * List item with a watch button and a trailer button, using click listeners handed in by the
 * caller and attached once on inflate. Each getView restyles both buttons by whether the content
 * has a free option, hides the trailer button when there is no trailer, lets BillingUtils bind the
 * watch button, then sets both widths from the watch button's resulting text. updateData only
 * swaps the stored info; the next getView applies it.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.view.IListItem;

public class BlockWatchAndTrailer implements IListItem {
    private Button mWatchButton;
    private Button mTrailerButton;

    private final MainFragment mFragment;
    private final int mType;
    private FullContentInfo mFullContentInfo;
    private ShortContentInfo mShortContentInfo;

    private final View.OnClickListener mWatchButtonClickListener;
    private final View.OnClickListener mTrailerButtonClickListener;

    public BlockWatchAndTrailer(MainFragment fragment,
                                int type,
                                FullContentInfo fullContentInfo,
                                ShortContentInfo shortContentInfo,
                                View.OnClickListener watchButtonClickListener,
                                View.OnClickListener trailerButtonClickListener) {
        mFragment = fragment;
        mType = type;
        mFullContentInfo = fullContentInfo;
        mShortContentInfo = shortContentInfo;
        mWatchButtonClickListener = watchButtonClickListener;
        mTrailerButtonClickListener = trailerButtonClickListener;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean recycled) {
        // Buttons are found and listeners attached only when a new view is inflated; a reused view
        // keeps the fields from its first inflate.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_watch, null);
            mWatchButton = convertView.findViewById(R.id.button_watch);
            mWatchButton.setFocusable(true);
            mWatchButton.setOnClickListener(mWatchButtonClickListener);

            mTrailerButton = convertView.findViewById(R.id.button_watch_trailer);
            mTrailerButton.setFocusable(true);
            mTrailerButton.setOnClickListener(mTrailerButtonClickListener);
        }

        final boolean hasFree = mShortContentInfo.hasFree();

        // Both buttons share the background choice, but only the watch button gets the matching
        // text color list.
        final int btnBackgroundResId = hasFree ? R.drawable.watch_item_bg_selector : R.drawable.watch_item_plus_bg_selector;
        final int btnTextColorResId = hasFree ? R.color.watch_btn_text_color : R.color.watch_btn_plus_text_color;
        mWatchButton.setBackgroundResource(btnBackgroundResId);
        mWatchButton.setTextColor(mFragment.getColorStateList(btnTextColorResId));
        mTrailerButton.setBackgroundResource(btnBackgroundResId);

        // A null trailer hides the trailer button; GONE rather than INVISIBLE lets the watch
        // button take the freed space.
        mTrailerButton.setVisibility(mShortContentInfo.getTrailer() != null ? View.VISIBLE : View.GONE);

        // The width step below reads the watch button's text after this call, so this call has to
        // stay before it.
        BillingUtils.bindButtonWatch(mWatchButton,
                mFullContentInfo,
                mShortContentInfo,
                mFragment.getActivity().getBillingHelper(),
                mFragment.getContext());

        final LinearLayout.LayoutParams watchBtnParams = (LinearLayout.LayoutParams) mWatchButton.getLayoutParams();
        final LinearLayout.LayoutParams trailerBtnParams = (LinearLayout.LayoutParams) mTrailerButton.getLayoutParams();
        // True whenever the watch button shows anything other than the plain button_watch string.
        // Then both buttons wrap their content; when the text equals it, both get width 0, which
        // in a LinearLayout leaves their size to the layout weights.
        final boolean boolBtn = !mWatchButton.getText().equals(mFragment.getString(R.string.button_watch));
        watchBtnParams.width = boolBtn ? LinearLayout.LayoutParams.WRAP_CONTENT : 0;
        trailerBtnParams.width = boolBtn ? LinearLayout.LayoutParams.WRAP_CONTENT : 0;
        // Reassigning the params makes the changed widths take effect on the next layout pass.
        mWatchButton.setLayoutParams(watchBtnParams);
        mTrailerButton.setLayoutParams(trailerBtnParams);

        return convertView;
    }

    public void updateData(FullContentInfo fullContentInfo, ShortContentInfo shortContentInfo) {
        mFullContentInfo = fullContentInfo;
        mShortContentInfo = shortContentInfo;
    }
}
