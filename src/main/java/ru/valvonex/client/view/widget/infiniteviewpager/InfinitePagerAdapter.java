/*
 * Maps an endless page index onto a finite set of views. The pager is told there are
 * Integer.MAX_VALUE pages, and each page is built by the subclass's getView for its index modulo
 * getRealCount, then added to or removed from the container directly.
 */
package ru.valvonex.client.view.widget.infiniteviewpager;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InfinitePagerAdapter extends PagerAdapter {

    public abstract View getView(LayoutInflater inflater, Resources resources, int position);

    public abstract int getRealCount();

    protected InfinitePagerAdapter() {
        super();
    }

    @Override
    public final int getCount() {
        // Reporting the largest int lets the pager scroll very far either way, while the real
        // items repeat every getRealCount pages.
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final Context context = container.getContext();
        final Resources resources = context.getResources();
        final LayoutInflater inflater = LayoutInflater.from(context);

        final int realPositionSize = getRealCount();
        // Example: with 5 real items, page 1002 maps to 1002 % 5 = 2. With an empty adapter every
        // page maps to 0 rather than dividing by zero.
        final int realPosition = (realPositionSize == 0) ? 0 : (position % realPositionSize);

        final View itemView = getView(inflater, resources, realPosition);
        if (itemView != null) {
            // A null view is returned without being added.
            container.addView(itemView, 0);
        }

        return itemView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

}
