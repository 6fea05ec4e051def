/*
 * Renders a horizontally paged row of content posters, three per page, with a dot indicator, and
 * opens the chosen title on tap. getView reuses or inflates the row, attaches this item's adapter
 * when needed, refreshes its data and styles the indicator by block type. The adapter builds one
 * VideoLine per page from a three-item slice, and its page callback moves the active dot on the
 * indicator that getView stored most recently.
 */
package ru.valvonex.client.view.widget;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.widget.LoopViewPager.BasicLoopViewPager;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemPagerRelated extends RemoteControlAdapter implements VideoLine.OnItemClickListener {

    /**
     * Block types compared with the item type in getView to pick the indicator drawable and row
     * background; any other value leaves both as the recycled view had them.
     */
    public static final int BLOCK_TYPE_RELATED = 0;
    public static final int BLOCK_TYPE_BLOCKBUSTERS = 1;
    public static final int BLOCK_TYPE_SUBSCRIPTION = 2;

    /**
     * Posters per page; it sets the page count, the slice size in instantiateItem and the slot
     * count of each VideoLine.
     */
    private static final int ITEMS_ON_PAGE = 3;

    private final BaseFragment mFragment;
    private final ShortContentInfo[] mContentInfo;
    private final int mItemType;
    private final RelatedPagerAdapter mAdapter;
    /**
     * Number of pages, fixed at construction from the constructor's array and returned by the
     * adapter's getCount.
     */
    private final int mCount;

    /**
     * Indicator of the row last bound by getView; null until then, and onPageSelected skips it
     * while null.
     */
    private PageIndicator mPageIndicator;
    private final String mGrootBlockId;

    public ListItemPagerRelated(BaseFragment fragment, ShortContentInfo[] content, int type, boolean hasToShowPlusButton, String grootBlockId) {
        mFragment = fragment;
        mContentInfo = content;
        mItemType = type;
        mAdapter = new RelatedPagerAdapter(content, hasToShowPlusButton);
        mGrootBlockId = grootBlockId;

        // Ceiling division of the item count by three: 7 items give 7/3+1 = 3 pages, while 6 items
        // give 6/3+1 = 3, then drop to 2 because the remainder is zero; an empty array yields 0
        // pages.
        int count = content.length / ITEMS_ON_PAGE + 1;
        if (content.length % ITEMS_ON_PAGE == 0) {
            count--;
        }

        mCount = count;
    }

    public ListItemPagerRelated(BaseFragment fragment, ShortContentInfo[] content, int type, boolean hasToShowPlusButton) {
        this(fragment, content, type, hasToShowPlusButton, "");
    }

    public ListItemPagerRelated(BaseFragment fragment, ShortContentInfo[] content, boolean hasToShowPlusButton) {
        this(fragment, content, IListItem.ListItemType.RELATED.ordinal(), hasToShowPlusButton);
    }

    public ShortContentInfo[] getContent() {
        return mContentInfo;
    }

    @Override
    public int getType() {
        // Reports the posters-pager type for every instance, whatever the block type or content.
        return IListItem.ListItemType.POSTERS_PAGER.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isFirstColumn) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.related_pager, null);
            holder = new Holder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Attach this item's adapter and page listener only when the holder carries another one,
        // so rebinding the same item skips replacing the adapter.
        if (holder.mAdapter != mAdapter) {
            holder.mAdapter = mAdapter;
            holder.mPager.setAdapter(mAdapter);
            holder.mPager.setOnPageChangeListener(mAdapter);
        }

        mAdapter.setData(mContentInfo);

        // Remembered so the adapter's onPageSelected drives the dots of the row that shows this
        // item now.
        mPageIndicator = holder.mIndicator;
        mPageIndicator.setDotCount(mCount);

        final Resources resources = convertView.getResources();
        switch (mItemType) {
            case BLOCK_TYPE_RELATED:
                mPageIndicator.setDotDrawable(resources.getDrawable(R.drawable.page_indicator_tutorial));
                convertView.setBackgroundColor(resources.getColor(R.color.see_also_back));
                break;
            case BLOCK_TYPE_BLOCKBUSTERS:
            case BLOCK_TYPE_SUBSCRIPTION:
                mPageIndicator.setDotDrawable(resources.getDrawable(R.drawable.page_indicator_blue));
                convertView.setBackgroundColor(resources.getColor(android.R.color.transparent));
                break;
        }
        return convertView;
    }

    @Override
    public void onItemClick(ShortContentInfo content, int position) {
        // Every item type takes the default branch, so the block id is recorded for every type
        // before the title screen opens.
        final String gbid = mGrootBlockId;
        switch (mItemType) {
            default:
                GrootHelper.setCurrentBlockId(gbid);
                break;
        }
        Utils.showFilmSerial(content, mFragment);
    }

    /**
     * Caches the pager, indicator and attached adapter in the row view's tag so recycled rows skip
     * the lookups.
     */
    private static class Holder {
        BasicLoopViewPager mPager;
        PageIndicator mIndicator;
        RelatedPagerAdapter mAdapter;

        public Holder(View layout) {
            mPager = (BasicLoopViewPager) layout.findViewById(R.id.pager);
            mIndicator = (PageIndicator) layout.findViewById(R.id.page_indicator);
        }
    }

    class RelatedPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        private ShortContentInfo[] mContentInfos;

        private final boolean mShowPlusBadge;

        public RelatedPagerAdapter(ShortContentInfo[] content, boolean show) {
            mContentInfos = content;
            mShowPlusBadge = show;
        }

        /**
         * Replaces the array and notifies the pager; the page count stays the one computed in the
         * constructor.
         */
        public void setData(ShortContentInfo[] content) {
            mContentInfos = content;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ShortContentInfo[] infos = new ShortContentInfo[ITEMS_ON_PAGE];
            // Slice for this page: with 7 items, page 2 starts at 6 and copies min(7-6, 3) = 1
            // item, leaving slots 1 and 2 null.
            final int length = Math.min(mContentInfos.length - position * ITEMS_ON_PAGE, ITEMS_ON_PAGE);
            System.arraycopy(mContentInfos, position * ITEMS_ON_PAGE, infos, 0, length);
            VideoLine pageView = new VideoLine(mFragment.getActivity(),
                    ITEMS_ON_PAGE);
            pageView.setOnItemClickListener(ListItemPagerRelated.this);
            pageView.setVideos(infos, mFragment);

            final String posterSuffix = mFragment.getString(R.string.poster_suffix_grid);
            for (int i = 0; i < ITEMS_ON_PAGE; i++) {
                // Null slots, which come from a last partial page, are hidden with GONE.
                if (infos[i] != null && infos.length > i) {
                    final boolean hasFree = infos[i].hasFree();

                    final int releaseSelector;
                    // Titles with free content get the red selector, others the blue one; the same
                    // flag decides the plus badge below.
                    if (hasFree) {
                        releaseSelector = R.drawable.list_red_selector;
                    } else {
                        releaseSelector = R.drawable.list_blue_selector;
                    }
                    pageView.getImageViewLinears(i).setSelector(releaseSelector);

                    pageView.getImageViewLinears(i).setUrl(infos[i].getPoster(posterSuffix), R.drawable.default_poster);
                    pageView.getImageViewLinears(i).setRestrict(infos[i].restrict);
                    pageView.getImageViewLinears(i).setVisibility(View.VISIBLE);
                    pageView.getImageViewLinears(i).setIsHd(infos[i].hd_available);
                    if (mShowPlusBadge && !hasFree) {
                        pageView.getImageViewLinears(i).setPlusBlock(infos[i].hasBlockbuster());
                    } else {
                        pageView.getImageViewLinears(i).resetPlusBlock();
                    }
                } else {
                    pageView.getImageViewLinears(i).setVisibility(View.GONE);
                }
            }
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void onPageSelected(int position) {
            // Null before the first getView; afterwards the dot at the selected page index becomes
            // active.
            if (mPageIndicator != null) {
                mPageIndicator.setActiveDot(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
