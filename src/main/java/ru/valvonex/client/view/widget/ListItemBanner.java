/*
 * List item that builds a BannerView only when no view is given for reuse. It initialises the view
 * with mType and mRnd and stores the value init returns back into mRnd. A reused view is returned
 * as it is, with no new init.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;

public class ListItemBanner extends RemoteControlAdapter {

    private BannerView mBannerView;
    private final int mType;
    private int mRnd;

    public ListItemBanner(int type, int rnd) {
        mType = type;
        mRnd = rnd;
    }

    @Override
    public int getType() {
        return ListItemType.BANNER.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        final View contentView;
        if (convertView == null) {
            mBannerView = new BannerView(inflater.getContext());

            mRnd = mBannerView.init(mType, mRnd);

            contentView = mBannerView;
        } else {
            contentView = convertView;
        }

        return contentView;
    }

    /**
     * Returns the banner view created last. It is null until getView has run with a null
     * convertView.
     */
    public BannerView getBannerView() {
        return mBannerView;
    }
}
