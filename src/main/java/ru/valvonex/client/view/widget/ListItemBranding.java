/*
 * Branding list item that creates a BrandingView from the stored URL and link when no view is
 * reused. It remembers the view it shows and that view's background. The remote-control focus
 * methods swap that background for a DrawableWrapper around it, and removeFocus puts the saved
 * background back. getView must run before any focus method, because they all use the stored view.
 */
package ru.valvonex.client.view.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.utils.DrawableWrapper;
import ru.valvonex.framework.utils.BaseUtils;

public class ListItemBranding extends RemoteControlAdapter {

    private final String mBrandingLink, mBrandingUrl;
    private int mRnd;
    private Drawable backgroundOnFocus = null;
    private Drawable background;
    private View contentView;

    public ListItemBranding(int rnd, String brUrl, String link) {
        mRnd = rnd;
        mBrandingLink = link;
        mBrandingUrl = brUrl;
    }

    @Override
    public int getType() {
        return ListItemType.BANNER_BRANDING.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        final View contentView;
        if (convertView == null) {
            BrandingView bannerView = new BrandingView(inflater.getContext());

            // The value init returns replaces mRnd, so the next freshly made view is initialised
            // with it.
            mRnd = bannerView.init(8, mRnd, mBrandingUrl, mBrandingLink);

            contentView = bannerView;
        } else {
            contentView = convertView;
        }
        this.contentView = contentView;
        // The background is captured again on every getView call, including for reused views.
        background = this.contentView.getBackground();

        return contentView;
    }

    @Override
    public void setFocusToFirst() {
        // The wrapper is built on the first focus from the background saved at that moment, then
        // reused for all later focus calls.
        if (backgroundOnFocus == null) {
            backgroundOnFocus = new DrawableWrapper(background);
        }
        BaseUtils.setBackground(contentView, backgroundOnFocus);
    }

    @Override
    public void setFocusToLast() {
        if (backgroundOnFocus == null) {
            backgroundOnFocus = new DrawableWrapper(background);
        }
        BaseUtils.setBackground(contentView, backgroundOnFocus);
    }

    @Override
    public void removeFocus() {
        BaseUtils.setBackground(contentView, background);
    }
}
