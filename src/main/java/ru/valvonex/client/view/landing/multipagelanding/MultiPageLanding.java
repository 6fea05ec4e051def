/*
 * Shows a full-screen, vertically scrolling subscription landing made of overlapping pages, and
 * reports each page that the user sees through GrootHelper. The constructor stores listeners and
 * tracking data, and bindLayout then wires the close button, a loading spinner and a RecyclerView
 * fed by LandingPageAdapter. Pages are pulled upward with negative top offsets and drawn in
 * reverse order so that earlier pages cover the pages below them. When the page list is not yet
 * loaded, a handler message of what 1173 later swaps in the current user's pages and hides the
 * spinner. onViewShow sends one page-view event.
 */
package ru.valvonex.client.view.landing.multipagelanding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Collection;
import java.util.HashSet;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.client.view.landing.BaseIviPlusLandingController;
import ru.valvonex.client.view.widget.WrapLinearLayoutManager;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootMultiPageLandingPageScroll;
import ru.valvonex.models.groot.GrootPageViewData;

public final class MultiPageLanding extends BaseIviPlusLandingController {
    /**
     * Adapter positions already reported; HashSet.add returns false for a repeat, so each position
     * is tracked at most once per landing instance.
     */
    private final Collection<Integer> mShowedPage = new HashSet<>();
    private final View.OnClickListener mOnHasIviClickListener;
    private final View.OnClickListener mOnHasCertificateClickListener;
    private final boolean mIsInternational;
    private final VersionInfo mVersionInfo;
    private final int mAppVersion;
    /**
     * Both are assigned in bindLayout, so handleMessage relies on bindLayout having run first.
     */
    private ProgressBar mLoadProgress;
    private LandingPageAdapter mAdapter;

    public MultiPageLanding(boolean isFullscreen,
                            boolean isCloseButtonVisible,
                            boolean isInternational,
                            View.OnClickListener buyClickListener,
                            View.OnClickListener promoClickListener,
                            View.OnClickListener freeTrialClickListener,
                            BaseDialogController.OnDismissListener onDismissListener,
                            View.OnClickListener onHasIviClickListener,
                            View.OnClickListener onHasCertificateClickListener,
                            VersionInfo versionInfo,
                            int appVersion) {
        super(isFullscreen, isCloseButtonVisible, buyClickListener, promoClickListener, freeTrialClickListener, onDismissListener, versionInfo);
        // Sets the page name that onViewShow later reads back through GrootHelper.getCurrentPage.
        GrootHelper.setCurrentPage("subscription_megalanding");
        mOnHasIviClickListener = onHasIviClickListener;
        mOnHasCertificateClickListener = onHasCertificateClickListener;
        mIsInternational = isInternational;
        mVersionInfo = versionInfo;
        mAppVersion = appVersion;
    }

    @Override
    protected int getCloseButtonId() {
        return R.id.multipage_landing_close_button;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.multi_page_landing_page;
    }

    @Override
    protected void bindLayout(View v, final Context context, LayoutInflater inflater) {
        // On phones in landscape the whole layout is rendered with a software layer instead of
        // hardware acceleration.
        if (!BaseUtils.isTablet() && BaseUtils.isLand()) v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        final Resources resources = context.getResources();
        final int screenWidth = resources.getDisplayMetrics().widthPixels;
        final float angle = Utils.readFloatFromResource(resources, R.dimen.landing_subscription_million_overlap_angle_value);
        // One listener is shared by the close button and the adapter, so every close path goes
        // through dismiss.
        final View.OnClickListener closeClick = v1 -> dismiss();

        final View closeButton = v.findViewById(R.id.multipage_landing_close_button);
        closeButton.setOnClickListener(closeClick);
        closeButton.setVisibility(mIsCloseButtonVisible ? View.VISIBLE : View.GONE);

        mLoadProgress = (ProgressBar) v.findViewById(R.id.multipage_landing_progress_loading);
        // SRC_IN with opaque white recolours the indeterminate drawable's visible pixels white and
        // keeps its shape.
        mLoadProgress.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
        final RecyclerView recycler = (RecyclerView) v.findViewById(R.id.multi_page_landing_recycler_view);
        recycler.setHasFixedSize(true);
        recycler.setItemViewCacheSize(5);
        recycler.setDrawingCacheEnabled(true);
        recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recycler.setLayoutManager(new WrapLinearLayoutManager(context));
        // The page list is read from the current user at bind time and may still be empty;
        // handleMessage refreshes it later.
        mAdapter = new LandingPageAdapter(context,
                UserController.getInstance().getCurrentUser().mMultipageLandingPages,
                UserController.getInstance().getTrialPurchaseOption(mVersionInfo),
                UserController.getInstance().getCurrentUser().getMinSubscriptionOption(),
                mBuyClickListener,
                mFreeTrialClickListener,
                mOnHasIviClickListener,
                mOnHasCertificateClickListener,
                closeClick,
                mIsInternational,
                mVersionInfo);
        recycler.setAdapter(mAdapter);
        // The spinner appears only when no pages are present at bind time.
        if (mAdapter.getItemCount() == 0) {
            mLoadProgress.setVisibility(View.VISIBLE);
        }
        // Reverses drawing order: drawing step i paints child childCount-1-i, so child 0 is
        // painted last and sits on top where pages overlap.
        recycler.setChildDrawingOrderCallback((childCount, i) -> childCount - i - 1);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    // The first page keeps no offset. For an angle of 10° and a width of 1080 px,
                    // -tan(10°)*1080 ≈ -190.4, which floors to -191, so each following page moves
                    // up 191 px under the previous page.
                    int offset = (int) Math.floor(-Math.tan(Math.toRadians(angle)) * screenWidth);
                    outRect.set(0, offset, 0, 0);
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // The view can be null, for example when nothing is laid out yet, and in that case
                // the method only forwards to super.
                final View view = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItem);
                if (view == null) {
                    super.onScrolled(recyclerView, dx, dy);
                    return;
                }
                // Percentage of the last visible page's height that lies above the recycler's
                // bottom edge: a height of 1600, a top of 1000 and a view height of 1200 give
                // 600*100/1200 = 50.
                int viewPercentShow = (recyclerView.getHeight() - view.getTop()) * 100 / view.getHeight();
                // The empty-set check confines this back-fill to the first callback. If pages 0–2
                // are visible at start, pages 0 and 1 are recorded here and page 2 is left to the
                // 50% rule below.
                if (dy == 0 && mShowedPage.size() == 0 && lastVisibleItem > 0) {
                    // first layout without scrolling: track every page above the last visible one
                    for (int i = 0; i < lastVisibleItem; i++) {
                        GrootHelper.trackGroot(new GrootMultiPageLandingPageScroll(mAdapter.getLandingPageNameById(i), i, mAppVersion, mVersionInfo.subsite_id));
                        mShowedPage.add(i);
                    }
                }
                // Upward scrolling (negative dy) never reports a page, and only a page at least
                // half shown counts.
                if (viewPercentShow >= 50 && dy >= 0) {
                    //скролим, показывается новая станица и это ее первое появление
                    if (mShowedPage.add(lastVisibleItem)) {
                        GrootHelper.trackGroot(new GrootMultiPageLandingPageScroll(mAdapter.getLandingPageNameById(lastVisibleItem), lastVisibleItem, mAppVersion, mVersionInfo.subsite_id));
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1173:
                // Swaps in the pages now held by the current user, redraws every item and hides
                // the spinner shown in bindLayout.
                mAdapter.mPages = UserController.getInstance().getCurrentUser().mMultipageLandingPages;
                mAdapter.notifyDataSetChanged();
                mLoadProgress.setVisibility(View.GONE);
                break;
        }
        // Every message, handled or not, is still passed to the superclass, whose result is
        // returned.
        return super.handleMessage(msg);
    }

    @Override
    public void onViewShow() {
        super.onViewShow();
        // Reports a page view with the app version, the subsite id and the page name that
        // GrootHelper currently holds.
        GrootHelper.trackGroot(new GrootPageViewData(mAppVersion,
                mVersionInfo.subsite_id,
                GrootHelper.getCurrentPage(),
                (byte) 0));
    }
}
