/*
 * Builds one page fragment per content item and records which positions currently have a live
 * fragment. This lets the host reach visible pages and pass start, stop and detach on to them.
 * addContents replaces the whole item list.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.sliding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.models.content.CardlistContent;

public final class SlidingPageAdapter<F extends ViewPagerFragment> extends FragmentPagerAdapter {
    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only the pages the pager
     * currently keeps.
     */
    final SparseArray<F> mRegisteredFragments = new SparseArray<>();
    List<CardlistContent> mContentList = new ArrayList<>();

    private final boolean mIsPrefetchMode;

    public SlidingPageAdapter(FragmentManager fm, boolean isPrefetchMode) {
        super(fm);
        mIsPrefetchMode = isPrefetchMode;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class returns the fragment the manager already holds for this item id, or
        // otherwise creates one via getItem.
        final F fragment = (F) super.instantiateItem(container, position);

        mRegisteredFragments.put(position, fragment);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public F getRegisteredFragment(int position) {
        return mRegisteredFragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return SimpleMovieFragment.newInstance(mContentList.get(position), mIsPrefetchMode);
    }

    @Override
    public int getCount() {
        return mContentList.size();
    }

    public void addContents(CardlistContent[] contents) {
        // Arrays.asList gives a fixed-size list backed by the array.
        mContentList = Arrays.asList(contents);

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id, so pages are matched to content ids
        // rather than positions.
        return mContentList.get(position).getId();
    }

    public void onStart() {
        for (int i = 0; i < mRegisteredFragments.size(); i++) {
            final F fragment = mRegisteredFragments.valueAt(i);
            if (fragment != null) {
                fragment.onStart();
            }
        }
    }

    public void onStop() {
        for (int i = 0; i < mRegisteredFragments.size(); i++) {
            final F fragment = mRegisteredFragments.valueAt(i);
            if (fragment != null) {
                fragment.onStop();
            }
        }
    }

    public void onDetach() {
        // Goes backwards because removeAt shifts the entries after the removed index.
        for (int i = mRegisteredFragments.size() - 1; i >= 0; i--) {
            F fragment = mRegisteredFragments.valueAt(i);
            if (fragment != null) {
                fragment.onDetach();
            }
            mRegisteredFragments.removeAt(i);
        }
    }

}
