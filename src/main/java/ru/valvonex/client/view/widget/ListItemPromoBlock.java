/*
 * Shows promos as a horizontally paged carousel inside a list row, with a title bar, a page
 * indicator and an optional banner on the last page. setPromos stores the promo array in the inner
 * adapter, resets its prefetch record, resizes the indicator and sends a "promo_get" metric. The
 * outer getView inflates the block once, wires the PagedView to the adapter and immediately calls
 * onPageChanged so the title and background match the first visible page. From then on, each page
 * change updates the title, background colour and indicator, sends an audit and a "promo_view"
 * metric, and prefetches the next page. onClick reads the metric array that setPromos builds.
 */
package ru.valvonex.client.view.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.AuditHelper;
import ru.valvonex.client.utils.PromoHelper;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.groot.GrootMetricsData;
import ru.valvonex.framework.model.groot.GrootMetricsData.MetricData;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemPromoBlock extends BaseListItem implements View.OnClickListener {
    /**
     * Seeds for the two BannerView.init calls in the adapter; each call receives the current value
     * and stores its return, so the value carries from one page build to the next, starting from
     * what the constructor was given.
     */
    int rnd = 0;
    int rndLast = 0;

    private PromoAdapter adapter = null;
    private LayoutInflater inflater = null;
    private PagedView pagedView = null;
    private PageIndicator indicator;

    private BaseFragment fragment = null;
    private boolean isSendAudit = false;
    private int mSectionPosition;
    private MetricData[] mPromosMetricDatas;

    /**
     * Builds the pages for the PagedView and also listens to its page changes; the outer getView
     * fills promoBlock, bannerTitleView and hdDrawable before the first onPageChanged call.
     */
    private class PromoAdapter extends PagedAdapter implements PagedView.OnPagedViewChangeListener {
        /**
         * Every position that getView has been asked for since the promos were last set.
         * onPageChanged uses it so each following page is prefetched only once.
         */
        private final List<Integer> integers = new ArrayList<Integer>();

        /**
         * Root view of the whole block, assigned in the outer getView; onPageChanged paints it
         * with the selected promo's colour.
         */
        public View promoBlock;
        public BannerTitleView bannerTitleView;
        public Drawable hdDrawable;

        /**
         * Starts as one empty slot, so the pager reports one page before setPromos is ever called.
         */
        private Promo promos[] = new Promo[1];

        @Override
        public int getCount() {
            return promos.length;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(final int position) {
            return 0;
        }

        @Override
        public Promo getItem(int position) {
            return this.promos[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent) {
            // Every call appends, prefetch calls included, so a position can appear more than
            // once; onPageChanged only checks membership.
            integers.add(position);
            View view = convertView;
            Holder holder;
            // A new page view is inflated only when nothing is recycled; the holder caches its
            // three child views in the tag so later binds skip the lookups.
            if (view == null) {
                view = inflater.inflate(R.layout.promo_item, null);
                view.setOnClickListener(ListItemPromoBlock.this);
                holder = new Holder((AsyncImageViewLinear) view.findViewById(R.id.image_promo), (BannerView) view.findViewById(R.id.banner), (BannerView) view.findViewById(R.id.banner_last));
                holder.ImageView.setCompressToRecommendedSize(true);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            // Only the last page may swap the picture for a banner: the last-page banner is
            // initialised with 2 and rndLast, and if it reports isShow the image and the regular
            // banner are hidden.
            if (position == (getCount() - 1)) {
                rndLast = holder.BannerLastView.init(2, rndLast);
                if (holder.BannerLastView.isShow()) {
                    // Баннер будет показан.
                    holder.ImageView.setVisibility(View.GONE);
                    holder.BannerView.setVisibility(View.GONE);
                    holder.BannerLastView.setVisibility(View.VISIBLE);
                    final Promo item;
                    // When the slot holds a promo and the view has a parent, the title and colour
                    // below are written onto that stored object. onPageChanged later shows them
                    // for this page.
                    final Promo tmp = parent != null ? promos[position] : null;
                    // tmp is null when the slot is empty or when getView runs as a prefetch with a
                    // null parent; the title and colour then go to a new Promo that nothing else
                    // references.
                    if (tmp == null) {
                        item = new Promo();
                    } else {
                        item = tmp;
                    }
                    item.title = "Реклама";
                    // Цвет фона берётся из баннера.
                    item.color = holder.BannerLastView.getImageMainColor();
                } else {
                    // The last page falls back to the regular banner when the last-page banner is
                    // not shown, seeded from rnd like every other page.
                    rnd = holder.BannerView.init(4, rnd);
                    holder.ImageView.setVisibility(View.VISIBLE);
                    holder.BannerView.setVisibility(View.VISIBLE);
                    holder.BannerLastView.setVisibility(View.GONE);
                }
            } else {
                rnd = holder.BannerView.init(4, rnd);
                holder.ImageView.setVisibility(View.VISIBLE);
                holder.BannerView.setVisibility(View.VISIBLE);
                holder.BannerLastView.setVisibility(View.GONE);
            }
            // The image is set or cleared on every bind, even while hidden behind the last-page
            // banner, so a recycled view never keeps another page's picture.
            final Promo promo = promos[position];
            if (promo != null) {
                holder.ImageView.setUrl(promo.getImageUrl("MobilePromo-1024x449"), 0);
            } else {
                holder.ImageView.clearImage();
            }
            return view;
        }

        @Override
        public void onPageChanged(final PagedView pagedView, final int oldSelectedPage, int selectedPage) {
            // A selectedPage of -1 means "use the pager's current page"; the outer getView passes
            // -1 right after attaching the adapter.
            if (pagedView != null) {
                try {
                    final int promoCount = promos.length;
                    if (selectedPage == -1) {
                        selectedPage = pagedView.getCurrentPage();
                    }
                    // An index outside the promo array is logged and changes nothing; for example,
                    // 3 promos and page 3 only write the error line.
                    if (selectedPage >= 0 && selectedPage < promoCount) {
                        final Promo promo = promos[selectedPage];
                        if (promo != null) {
                            AuditHelper.sendPromoPxAudit(promo);
                        }
                        if (promo != null) {
                            if (bannerTitleView != null) {
                                bannerTitleView.setText(promo.title);
                                // Only content and compilation promos carry HD and age-restriction
                                // data; the assertion guards the cast to ShortContentInfo, and
                                // other promos reset both badges.
                                if (promo.isContentOrCompilation()) {
                                    Assert.assertTrue(promo.object_info instanceof ShortContentInfo);
                                    final ShortContentInfo shortContentInfo = (ShortContentInfo) promo.object_info;
                                    bannerTitleView.setHdAvailable(shortContentInfo.hd_available);
                                    bannerTitleView.setRestrict(shortContentInfo.restrict);
                                } else {
                                    bannerTitleView.setHdAvailable(false);
                                    bannerTitleView.setRestrict(0);
                                }{
                                    // Paid promos get blue title text and unpaid ones gray; the
                                    // blockbuster flag goes to the title view together with the
                                    // paid flag.
                                    final boolean isPaid = Utils.isPaid(promo);
                                    bannerTitleView.setTextColor(fragment.getColor(!isPaid ? R.color.text_title_gray : R.color.text_blue));
                                    bannerTitleView.setIsPaid(isPaid, Utils.hasBlockbuster(promo));
                                }
                                // The title text and badges can change its size, so the containing
                                // layout is asked to measure again.
                                bannerTitleView.getParent().requestLayout();
                            }


                            // Sent for each change to a page holding a promo, carrying the page
                            // index and whether the promo is a collection.
                            GrootHelper.sendGrootMetrics(new GrootMetricsData(mSectionPosition,
                                    getGrootBlockId(), "promo_view",
                                    new MetricData(promo.id,
                                            selectedPage, promo.isCollection())));

                            // For a last page that shows a banner, this colour is the one getView
                            // copied from the banner image into the stored promo.
                            promoBlock.setBackgroundColor(promo.color);
                            // Prefetch: with 3 promos and page 0 selected, if position 1 is not
                            // yet recorded, getView(1, null, null) inflates a page and starts its
                            // image load; the returned view is dropped, and the call also advances
                            // rnd.
                            if ((selectedPage < (promoCount - 1)) && !integers.contains(selectedPage + 1)) {
                                getView(selectedPage + 1, null, null); // for fast loading
                            }
                        } else {
                            // Чистим старые данные.
                            if (bannerTitleView != null) {
                                bannerTitleView.setText(null);
                            }
                        }
                        // The indicator is assigned after the first onPageChanged call in getView,
                        // so that call skips this step.
                        if (indicator != null) {
                            indicator.setActiveDot(selectedPage);
                        }
                    } else {
                        L.e("Promo page index out of bounds. Length=" + promoCount +
                                ", index=" + selectedPage);
                    }
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }

        @Override
        public void onPageStated(PagedView pagedView, int selectedPage) {
            //nothing
        }

        @Override
        public void onStartTracking(PagedView pagedView) {
            //nothing
        }

        @Override
        public void onStopTracking(PagedView pagedView) {
            //nothing
        }
    }

    /**
     * The caller supplies the banner seeds, the Groot block id and the section position that every
     * metric from this block carries.
     */
    public ListItemPromoBlock(BaseFragment fragment, int rnd, int rndLast,
                              String groot_block_id, int sectionPosition) {
        this.adapter = new PromoAdapter();
        this.inflater = fragment.getLayoutInflater();
        this.fragment = fragment;
        this.rnd = rnd;
        this.rndLast = rndLast;
        setGrootBlockId(groot_block_id);
        mSectionPosition = sectionPosition;
    }

    /**
     * Auto-advances only when the last touch is at least 5000 ms old and the pager exists; a touch
     * 3000 ms ago skips this call.
     */
    public void next() {
        if (MainActivity.lastTouch <= System.currentTimeMillis() - 5000L && pagedView != null) {
            pagedView.smoothScrollToNext();
        }
    }

    /**
     * A null or empty array becomes one empty slot, so the pager still has one page and the
     * indicator one dot.
     */
    public void setPromos(Promo[] promos) {
        if (promos == null || promos.length == 0) {
            promos = new Promo[1];
        }
        adapter.promos = promos;
        // Clearing the record lets onPageChanged prefetch again for the new promos.
        adapter.integers.clear();
        if (indicator != null) {
            indicator.setDotCount(adapter.getCount());
        }
        adapter.notifyDataSetChanged();
        // One metric per slot, with null left where a promo is null; the one-empty-slot array
        // yields a single null entry.
        mPromosMetricDatas = new MetricData[promos.length];
        for (int i = 0; i < promos.length; i++) {
            if (promos[i] != null) {
                mPromosMetricDatas[i] = new MetricData(promos[i].id, i, promos[i].isCollection());
            }
        }
        GrootHelper.sendGrootMetrics(new GrootMetricsData(mSectionPosition, getGrootBlockId(),
                "promo_get", mPromosMetricDatas));
    }

    @Override
    public int getType() {
        return IListItem.ListItemType.PROMO.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isList) {
        // Sets isSendAudit once the adapter holds more than one promo.
        if (!isSendAudit && adapter != null && adapter.promos != null && adapter.promos.length > 1) {
            isSendAudit = true;
        }
        // Only a new block is wired up; a recycled view is returned unchanged.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.promo_block, null);
            pagedView = (PagedView) convertView.findViewById(R.id.promo_paged_view);
            // bannerTitleView and promoBlock are set before the onPageChanged call below, because
            // that call reads both.
            pagedView.setOnPageChangeListener(adapter);
            adapter.bannerTitleView = (BannerTitleView) convertView.findViewById(R.id.banner_title_view);
            ((View) adapter.bannerTitleView.getParent()).setOnClickListener(this);
            adapter.hdDrawable = convertView.getResources().getDrawable(R.drawable.hd);
            adapter.hdDrawable.setBounds(0, 0, adapter.hdDrawable.getMinimumWidth(), adapter.hdDrawable.getMinimumHeight());
            adapter.promoBlock = convertView;
            pagedView.setAdapter(adapter);
            adapter.onPageChanged(pagedView, 0, -1);
            indicator = (PageIndicator) convertView.findViewById(R.id.page_indicator);
            indicator.setDotCount(adapter.getCount());
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Empty slots are ignored; a promo is handled, recorded as the current main promo and
        // reported as a "promo_click" with the metric setPromos stored for that index.
        final int position = pagedView.getCurrentPage();
        if (position < adapter.getCount()) {
            Promo promo = (Promo) adapter.getItem(position);
            if (promo != null) {
                final String groot_block_id = getGrootBlockId();
                PromoHelper.handlePromoClick(fragment.getActivity(), promo, groot_block_id);
                GrootHelper.setCurrentMainPromoId(promo.id);
                if (position >= 0 && position < mPromosMetricDatas.length) {
                    final MetricData promoMetricData = mPromosMetricDatas[position];
                    GrootHelper.sendGrootMetrics(new GrootMetricsData(mSectionPosition,
                            groot_block_id, "promo_click",
                            promoMetricData));
                } else {
                    L.e("Promo page index out of bounds. Length=" + mPromosMetricDatas.length +
                            ", index=" + position);
                }
            }
        }
    }

    /**
     * Caches the picture, the regular banner and the last-page banner of one page view.
     */
    private static class Holder {
        public final AsyncImageViewLinear ImageView;
        public final BannerView BannerView;
        public final BannerView BannerLastView;

        public Holder(AsyncImageViewLinear imageView, BannerView bannerView, BannerView bannerViewLast) {
            ImageView = imageView;
            BannerView = bannerView;
            BannerLastView = bannerViewLast;
        }
    }
}
