/*
 * Supplies an AdapterView with one poster cell per item the presenter reports, and relays clicks
 * and change notices between the two. The count, each poster and each badge come from the
 * presenter. Binding a cell asks the presenter to load its poster into the cell's image view at a
 * fixed pixel size and sets or hides its badge. Clicks go back to the presenter by position, and
 * onWatchElseChanged calls notifyDataSetChanged so the view asks for the count and cells again.
 * The class is adapter, item click listener and presenter listener at once.
 */
package ru.valvonex.client.view.widget;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.R;

import ru.valvonex.framework.view.widget.DrawableWrapper;
import ru.valvonex.player.view.WatchElsePresenter;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public final class AdapterWatchElse extends BaseAdapter implements AdapterView.OnItemClickListener,
        WatchElsePresenter.WatchElseListener {
    private final Drawable mBackground;
    private final Activity mActivity;
    private final WatchElsePresenter mPresenter;
    private final Drawable mBackgroundOnFocus;
    private Holder mFocusedHolder;

    public AdapterWatchElse(final Activity activity, final WatchElsePresenter presenter) {
        mPresenter = presenter;
        mActivity = activity;
        mBackground = activity.getResources().getDrawable(2131230819);

        mBackgroundOnFocus = new DrawableWrapper(mBackground);
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        // Only the position reaches the presenter; the clicked view and id are not used.
        mPresenter.onWatchElseItemClick(mActivity, position);
    }

    @Override
    public final int getCount() {
        return mPresenter.getWatchElseCount();
    }

    @Override
    public final Object getItem(final int position) {
        // The item is the position itself, boxed, because item data stays in the presenter.
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return 0;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup viewGroup) {
        final View view;
        // A fresh view is inflated with a Holder stored in its tag, and a recycled view takes its
        // Holder back from the tag. mFocusedHolder is overwritten on every call, so it points to
        // the cell bound last.
        if (convertView == null) {
            view = android.view.View.inflate(mActivity, 2131558723, null);
            mFocusedHolder = new Holder(view);
            view.setTag(mFocusedHolder);
        } else {
            view = convertView;
            mFocusedHolder = (Holder) view.getTag();
        }

        Resources res = mActivity.getResources();
        // Sizes are set on the callback before the load is started, so the loader gets the cell's
        // target width and height from two dimension resources.
        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(mFocusedHolder.mImageView);
        final int width = res.getDimensionPixelSize(2131166583);
        final int height = res.getDimensionPixelSize(2131166582);
        callback.initSizes(width, height);
        mPresenter.loadWatchElsePoster$df019a4(position, callback);
        Drawable badgeDrawable = mPresenter.getItemBadgeDrawable(res, position);
        mFocusedHolder.mBadgeView.setImageDrawable(badgeDrawable);
        // A null badge hides the badge view; 8 is the value of View.GONE, so a hidden badge takes
        // no space.
        ViewUtils.setViewVisible(mFocusedHolder.mBadgeView, badgeDrawable != null, 8);
        return view;
    }

    @Override
    public final void onWatchElseChanged() {
        notifyDataSetChanged();
    }

    /**
     * Caches the per-cell child lookups. mBackgroundView and mImageView resolve the same id, so
     * they refer to the same view.
     */
    private static final class Holder {
        final ImageView mImageView;
        private final View mBackgroundView;
        final ImageView mBadgeView;

        private Holder(final View view) {
            mBackgroundView = view.findViewById(R.id.image);
            mImageView = (ImageView) view.findViewById(R.id.image);
            mBadgeView = (ImageView) view.findViewById(R.id.badge);
        }
    }
}
