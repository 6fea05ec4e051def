/*
 * Shows the promos of a tablet list row in a ViewPager whose neighbouring pages overlap through a
 * negative page margin. setPromos stores the array, builds one metric per promo and sends
 * "promo_get"; getView inflates the block once, or takes the pager back from the recycled view's
 * tag, and pushes the stored array into the adapter on every call. The adapter inflates one page
 * per promo, keeps each page's title in a SparseArray, cross-fades neighbouring titles while the
 * pager scrolls, and on selection sends an audit and a "promo_view" metric. Clicks arrive two
 * ways: a whole-page click only opens the promo, while a click on a page's focus view also sends
 * "promo_click".
 */
package ru.valvonex.client.view.widget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.model.IGroot;
import ru.valvonex.client.utils.AuditHelper;
import ru.valvonex.client.utils.PromoHelper;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.utils.ViewHelper;
import ru.valvonex.client.view.FragmentIviPlus;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.groot.GrootMetricsData;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.IListItem;

public class ListItemPromoBlockTablet extends BaseListItem implements IGroot {
    private ViewPagerPromoTablet mViewPager;

    private final MainFragment mFragment;
    private final PromoPagerAdater mPromoAdapter;
    /**
     * Fixed at construction; when true, pages skip the paid badge on their titles.
     */
    private final boolean mIsIviPlusFragment;
    private Promo[] mPromos;
    private boolean mIsSendAudit = false;
    private GrootMetricsData.MetricData[] mPromosMetricDatas;
    private int mSectionPosition;

    // Обычные клики по промо-блоку.
    private final ViewPagerPromoTablet.OnPageClickListener mOnPageClickListener = new ViewPagerPromoTablet.OnPageClickListener() {
        @Override
        public void onPageClicked(int position) {
            // The page index is used directly against the stored promos, and this path sends no
            // click metric.
            PromoHelper.handlePromoClick(mFragment.getActivity(), mPromos[position], getGrootBlockId());
        }
    };

    // Клики по фокусной View промо.
    private final View.OnClickListener mFocusViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The promo comes from the tag instantiateItem set on the focus view; the metric index
            // comes from the pager's current item.
            Promo promo = (Promo) v.getTag();
            final String groot_block_id = getGrootBlockId();
            PromoHelper.handlePromoClick(mFragment.getActivity(), promo, groot_block_id);
            final int position = mViewPager.getCurrentItem();
            if (position >= 0 && position < mPromosMetricDatas.length) {
                final GrootMetricsData.MetricData promoMetricData = mPromosMetricDatas[position];
                // The position written here equals the index the entry was built with in
                // setPromos, since entry i was created with position i.
                promoMetricData.Position = position;
                GrootHelper.sendGrootMetrics(new GrootMetricsData(mSectionPosition,
                        groot_block_id, "promo_click",
                        promoMetricData));
            } else {
                L.e("Promo page index out of bounds. Length=" + mPromosMetricDatas.length +
                        ", index=" + position);
            }
        }
    };

    /**
     * Serves one inflated page per promo and also listens to the pager's scroll and selection
     * events.
     */
    class PromoPagerAdater extends PagerAdapter implements ViewPager.OnPageChangeListener {
        /**
         * Keyed by page position and filled in instantiateItem; destroyItem leaves entries in
         * place, and building the same position again replaces them.
         */
        private final android.util.SparseArray<Holder> holders = new android.util.SparseArray<Holder>();
        private Promo[] mData;

        public void setData(Promo[] data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With no data yet the pager has zero pages.
            return mData != null ? mData.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its root view, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View v = LayoutInflater.from(mFragment.getActivity()).inflate(R.layout.item_promo_tablet, null);
            final View imagePromoFocusView = v.findViewById(R.id.image_promo_focus_view);
            imagePromoFocusView.setOnClickListener(mFocusViewClickListener);
            AsyncImageViewLinear img = (AsyncImageViewLinear) v.findViewById(R.id.image_promo);
            img.setCompressToRecommendedSize(true);

            // Для сочетания паддингов в контейнере контента и margin'a page интов необходимо
            // скорректировать оные паддинги следующим образом
            int margin = mFragment.getDimensionPixelOffset(R.dimen.viewpager_margin);
            // The page padding is half the pager margin plus one pixel on each side, while getView
            // sets the page margin to the negative of that margin: with a 20 px margin, pages
            // overlap by 20 px and each gets 11 px of side padding.
            int padding = margin / 2;
            v.setPadding(padding + 1, 0, padding + 1, 0);
            final Promo promo = mData[position];

            // Only content and compilation promos provide restriction and HD values; other promos
            // keep 0 and false.
            int restrict = 0;
            boolean isHd = false;
            if (promo.isContentOrCompilation()) {
                final ShortContentInfo contentInfo = (ShortContentInfo) promo.object_info;
                restrict = contentInfo.restrict;
                isHd = contentInfo.hd_available;
            }

            img.setUrl(promo.getImageUrl("MobilePromo-1024x449"), 0);
            // The promo is stored on the image, the focus view and the page root; the focus-view
            // click handler reads it back from its tag.
            img.setTag(promo);
            imagePromoFocusView.setTag(promo);

            final BannerTitleView title = (BannerTitleView) v.findViewById(R.id.title_layout);
            title.setText(promo.title);
            title.setRestrict(restrict);
            title.setHdAvailable(isHd);
            final boolean isPaid = Utils.isPaid(promo);
            title.setTextColor(mFragment.getColor(!isPaid ? R.color.text_title_gray : R.color.blue_paid_series));
            // The title colour still follows the paid flag, but the paid badge is left out in that
            // fragment.
            if (!mIsIviPlusFragment) {
                title.setIsPaid(isPaid, Utils.hasBlockbuster(promo));
            }
            // Only the current page shows its title at once; the others stay invisible until
            // onPageScrolled fades them in.
            title.setVisibility(position == mViewPager.getCurrentItem() ? View.VISIBLE : View.INVISIBLE);

            container.addView(v);
            final Holder holder = new Holder();
            holder.position = position;
            holder.title = title;
            holders.put(position, holder);
            v.setTag(promo);

            return v;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        class Holder {
            int position;
            BannerTitleView title;

        }

        @Override
        public void onPageSelected(int position) {
            // Fires on every selection; the audit needs a non-null promo, and an index past the
            // metric array is only logged.
            final Promo promo = mData[position];
            if (promo != null) {
                AuditHelper.sendPromoPxAudit(promo);
            }
            if (position >= 0 && position < mPromosMetricDatas.length) {
                final GrootMetricsData.MetricData promoMetricData = mPromosMetricDatas[position];
                GrootHelper.sendGrootMetrics(new GrootMetricsData(mSectionPosition,
                        getGrootBlockId(), "promo_view",
                        promoMetricData));
            } else {
                L.e("Promo page index out of bounds. Length=" + mPromosMetricDatas.length +
                        ", index=" + position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An offset of 0 means the pager has settled on a page, so no fade is needed.
            if (positionOffset <= 0) {
                return;
            }
            final int count = mPromoAdapter.getCount();
            // The next page wraps to 0 after the last: with 4 pages and position 3 the incoming
            // title is page 0's; if that page was never built there is no holder and the fade is
            // skipped.
            final Holder holder1 = holders.get((position + 1) % count);
            if (holder1 == null) {
                return;
            }
            final BannerTitleView title1 = holder1.title;
            final BannerTitleView title2 = holders.get(position).title;

            title1.setVisibility(View.VISIBLE);
            title2.setVisibility(View.VISIBLE);

            final float ALPHA_MAX = 1.F;
            final float ALPHA_MIN = 0.F;
            float alpha, alpha1;
            final float pox = positionOffset;
            // Linear fade: the incoming title gets an alpha equal to the offset and the outgoing
            // one the remainder, so an offset of 0.25 gives 0.25 and 0.75.
            alpha1 = ALPHA_MAX * pox + (1.F - pox) * ALPHA_MIN;
            alpha = ALPHA_MIN * pox + (1.F - pox) * ALPHA_MAX;
            ViewHelper.setAlpha(alpha1, title1);
            ViewHelper.setAlpha(alpha, title2);
        }
    }

    /**
     * The fragment's type decides the paid-badge rule; the parent Groot id and position go into
     * every metric.
     */
    public ListItemPromoBlockTablet(MainFragment fragment, String parentGrootId, int parentPosition) {
        this.mIsIviPlusFragment = fragment instanceof FragmentIviPlus;
        this.mFragment = fragment;
        this.mPromoAdapter = new PromoPagerAdater();
        setGrootBlockId(parentGrootId);
        mSectionPosition = parentPosition;
    }

    /**
     * The array and each of its entries must be non-null, because the loop reads the length, the
     * id and the collection flag of every promo.
     */
    public void setPromos(Promo[] promos) {
        mPromos = promos;
        mPromosMetricDatas = new GrootMetricsData.MetricData[promos.length];
        for (int i = 0; i < promos.length; i++) {
            mPromosMetricDatas[i] = new GrootMetricsData.MetricData(promos[i].id, i, promos[i].isCollection());
        }
        GrootHelper.sendGrootMetrics(new GrootMetricsData(mSectionPosition, getGrootBlockId(),
                "promo_get", mPromosMetricDatas));
    }

    @Override
    public int getType() {
        // Offset by COUNT so this row's view type differs from the one the phone promo block
        // returns.
        return IListItem.ListItemType.PROMO.ordinal() + IListItem.ListItemType.COUNT;
    }

    @Override
    public View getView(final LayoutInflater inflater, View convertView, final boolean isList) {
        if (!mIsSendAudit && mPromos != null && mPromos.length > 1) {
            mIsSendAudit = true;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_promo_block_tablet, null);
            final ViewGroup layout = (ViewGroup) convertView.findViewById(R.id.promo_layout);
            // Focus reaching the container is handed on to the pager, so keyboard or remote
            // navigation lands on the pages.
            layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mViewPager.requestFocus();
                    }

                }
            });
            mViewPager = (ViewPagerPromoTablet) convertView.findViewById(R.id.view_pager_promo);
            mViewPager.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            // Three pages on each side of the current one stay built, which keeps neighbours
            // available for the title cross-fade.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setCaching(true);
            mViewPager.setPageMargin(-mFragment.getDimensionPixelOffset(R.dimen.viewpager_margin));
            mViewPager.setAdapter(mPromoAdapter);
            mViewPager.setFocusable(true);
            mViewPager.setOnPageChangeListener(mPromoAdapter);
            // The pager is kept in the tag so a recycled view can find it again; if that view was
            // last bound to another adapter, the adapter and listener are attached again.
            convertView.setTag(mViewPager);
        } else {
            mViewPager = (ViewPagerPromoTablet) convertView.getTag();
            if (mViewPager.getAdapter() != mPromoAdapter) {
                mViewPager.setAdapter(mPromoAdapter);
                mViewPager.setOnPageChangeListener(mPromoAdapter);
            }
        }

        // The adapter gets the promos on every bind, so the pages follow the latest setPromos
        // call.
        mPromoAdapter.setData(mPromos);
        mViewPager.setOnPageClickedListener(mOnPageClickListener);

        return convertView;
    }

    /**
     * Advances only when the last touch is at least 5000 ms old and a pager has been bound.
     */
    public void showNext() {
        if (MainActivity.lastTouch <= System.currentTimeMillis() - 5000L && mViewPager != null)
            mViewPager.scrollToNext();
    }

}
