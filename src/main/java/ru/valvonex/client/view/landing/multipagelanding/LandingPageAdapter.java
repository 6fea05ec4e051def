/*
 * Drives a RecyclerView of purchase landing pages where position 0 is an intro page and each later
 * page shows its own texts and a nested poster row. The intro page is filled once in
 * onCreateViewHolder with one feature row per later page, subscription and certificate links, and
 * an optional trial countdown. Buy and try buttons show only on the first and last page. Their
 * clicks read the bound position from the button tag, pass the page's grootPageName to a
 * MultiPageLandingClickListener when the listener is one, and then go through applyButtonClick.
 * When the countdown ends, onFinish drops the trial option and rebinds everything so buy buttons
 * replace try buttons.
 */
package ru.valvonex.client.view.landing.multipagelanding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

import java.util.List;

import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.user.LandingPage;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.view.CountDownTimerView;
import ru.valvonex.tools.view.UIKitButton;
import ru.valvonex.tools.view.diagonallayout.DiagonalLayout;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

/**
 * Also serves as the countdown listener for the intro page timer, which it registers on itself in
 * onCreateViewHolder.
 */
final class LandingPageAdapter extends RecyclerView.Adapter implements CountDownTimerView.CountDownTimerListener {
    /**
     * Display density that the nested adapters use to turn the padding array values into pixels.
     */
    private final float mScreenDensity;
    /**
     * Diagonal angle for every page after the intro except the last one, which is bound with angle
     * 0.
     */
    private final float mAngle;

    /**
     * Padding steps read from an integer array resource and shared by every nested adapter, which
     * adds them up cumulatively per poster.
     */
    private final int[] mItemsPadding;

    /**
     * The list index equals the adapter position, and it also picks the view type and the icon
     * tables.
     */
    List<LandingPage> mPages;
    /**
     * Not final because onFinish sets it to null. A null value hides try buttons and shows buy
     * buttons and the price description.
     */
    private PurchaseOption mBuyTrialOption;
    private final PurchaseOption mBuySubscriptionOption;
    final View.OnClickListener mBuyClickListener;
    final View.OnClickListener mTrialClickListener;
    final View.OnClickListener mHasIviClickListener;
    final View.OnClickListener mHasCertificateClickListener;
    final View.OnClickListener mCloseListener;

    private boolean mIsLoading = false;
    /**
     * One pool shared by all nested poster grids, so poster views can move between page rows.
     */
    private final RecyclerView.RecycledViewPool mPosterPool = new RecyclerView.RecycledViewPool();
    /**
     * Computed once at construction and chooses between the two formats of the button description
     * string.
     */
    private final boolean mIsHasLongSubscriptionOptions;
    private final boolean mIsInternational;
    private final VersionInfo mVersionInfo;

    /**
     * Intro page holder, kept so that onFinish can hide its timer views after the countdown ends.
     */
    private LandingPageViewHolder mFirstItemViewHolder;

    public LandingPageAdapter(Context context, List<LandingPage> pages,
                              PurchaseOption buyTrialOption, PurchaseOption buySubscriptionOption,
                              View.OnClickListener buyClick, View.OnClickListener trialClick,
                              View.OnClickListener hasIviClick, View.OnClickListener hasCertificateClick, View.OnClickListener closeListener,
                              boolean isInternational, VersionInfo versionInfo) {

        mVersionInfo = versionInfo;
        mPages = pages;
        mBuyClickListener = buyClick;
        mTrialClickListener = trialClick;
        mHasIviClickListener = hasIviClick;
        mHasCertificateClickListener = hasCertificateClick;
        mCloseListener = closeListener;
        mBuyTrialOption = buyTrialOption;
        mBuySubscriptionOption = buySubscriptionOption;

        final UserController userController = UserController.getInstance();

        // The count is read from the singleton only here, so this flag does not follow later
        // changes in the options list.
        final List<PurchaseOption> subscriptionPurchaseOptions = userController.getBuySubscriptionPurchaseOptions();
        mIsHasLongSubscriptionOptions = subscriptionPurchaseOptions.size() > 1;

        final Resources resources = context.getResources();
        mItemsPadding = resources.getIntArray(2130903051);
        mScreenDensity = resources.getDisplayMetrics().density;
        mAngle = Utils.readFloatFromResource(resources);

        mIsInternational = isInternational;
    }

    /**
     * The parameter is an adapter position. The assert checks it against the page count before the
     * page name is read.
     */
    public String getLandingPageNameById(int position) {
        Assert.assertTrue(position < mPages.size());
        return mPages.get(position).grootPageName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = 2131558629;
        switch (viewType) {
            case 0:
                layout = 2131558628;
                break;
            case 1:
                layout = 2131558629;
                break;
            case 2:
                layout = 2131558630;
                break;
        }

        LandingPageViewHolder holder = new LandingPageViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));

        // The tag is set at the end of onBindViewHolder, so a click reads the position this holder
        // was last bound to. The page name is passed to the listener before the click is
        // forwarded.
        holder.tryButton.setOnClickListener(v -> {
            if (mTrialClickListener instanceof MultiPageLandingClickListener) {
                final int position = (int) v.getTag();
                final LandingPage landingPage = mPages.get(position);
                ((MultiPageLandingClickListener) mTrialClickListener).setGrootLandingFromClick(landingPage.grootPageName);
            }
            applyButtonClick(v, mTrialClickListener);
        });
        holder.buyButton.setOnClickListener(v -> {
            if (mBuyClickListener instanceof MultiPageLandingClickListener) {
                final int position = (int) v.getTag();
                final LandingPage landingPage = mPages.get(position);
                ((MultiPageLandingClickListener) mBuyClickListener).setGrootLandingFromClick(landingPage.grootPageName);
            }
            applyButtonClick(v, mBuyClickListener);
        });


        // Buy button title and icon depend only on mIsInternational. The try button reuses the
        // same icon.
        final int iconId = mIsInternational ? 2131231318 : 2131231149;
        final int titleId = mIsInternational ? 2131821482 : 2131821479;
        holder.buyButton.setTitle(titleId);
        holder.buyButton.setIcon(iconId);

        // The try title holds the long currency form of the trial price. Holders built after
        // onFinish skip this, and holders built earlier keep the title while their try button
        // stays hidden.
        if (mBuyTrialOption != null) {
            final Resources resources = parent.getResources();
            final String readablePrice = mBuyTrialOption.getReadablePrice();
            String priceStr = CurrencyUtils.getLongCurrencyPrice(resources, readablePrice, mBuyTrialOption.currency);
            holder.tryButton.setTitle(resources.getString(2131821487, priceStr));
            holder.tryButton.setIcon(iconId);
        }

        // Intro page path. The holder is also kept in mFirstItemViewHolder for onFinish.
        if (viewType == 0) {
            mFirstItemViewHolder = holder;
            final Context ctx = holder.itemView.getContext();

            int marginTop = ctx.getResources().getDimensionPixelSize(2131166087);

            // Starts at 1 because page 0 is this intro page itself. For example, 4 pages give 3
            // feature rows, holding the headers of pages 1 to 3.
            for (int i = 1; i < mPages.size(); i++) {
                final View header = LayoutInflater.from(holder.featureContainer.getContext()).inflate(2131558627, null);

                final TextView title = header.findViewById(R.id.text);
                title.setText(mPages.get(i).header);

                final int resId;
                final ImageView icon = header.findViewById(R.id.icon);
                // Each region has its own icon table indexed by page number. Indexes outside the
                // table use the default icon.
                if (mIsInternational) {
                    switch (i) {
                        case 1:
                            resId = 2131231099;
                            break;
                        case 2:
                            resId = 2131231093;
                            break;
                        case 3:
                            resId = 2131231101;
                            break;
                        case 4:
                            resId = 2131231091;
                            break;
                        case 5:
                            resId = 2131231095;
                            break;
                        case 6:
                            resId = 2131231103;
                            break;
                        default:
                            resId = 2131231101;
                            break;
                    }
                } else {
                    switch (i) {
                        case 1:
                            resId = 2131231099;
                            break;
                        case 2:
                            resId = 2131231101;
                            break;
                        case 3:
                            resId = 2131231103;
                            break;
                        case 4:
                            resId = 2131231095;
                            break;
                        case 5:
                            resId = 2131231097;
                            break;
                        default:
                            resId = 2131231101;
                            break;
                    }
                }

                icon.setImageResource(resId);
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    lp.topMargin = marginTop;
                }
                holder.featureContainer.addView(header, lp);
            }

            UserController userController = UserController.getInstance();
            // The parent row of the subscription link is hidden as a whole when isCurrentUserIvi
            // is true. Otherwise it is shown with a text chosen by mIsInternational.
            if (userController.isCurrentUserIvi()) {
                ((ViewGroup) holder.haveSubscription.getParent()).setVisibility(View.GONE);
            } else {
                ((ViewGroup) holder.haveSubscription.getParent()).setVisibility(View.VISIBLE);
                final int title_id = mIsInternational ? 2131821478 : 2131821477;
                holder.haveSubscription.setText(title_id);
            }

            final Resources resources = ctx.getResources();
            // The header text, the two dimension arguments, the icon and the last int argument all
            // switch on mIsInternational.
            holder.header.setText(Utils.addIconToText(ctx, resources.getString(mIsInternational ? 2131821486 : 2131821485),
                    resources.getDimensionPixelSize(mIsInternational ? 2131166093 : 2131166092),
                    resources.getDimensionPixelSize(2131166091),
                    mIsInternational ? 2131231318 : 2131231149, mIsInternational ? 0 : 1));


            // The close listener runs only after the subscription listener has run, and only when
            // both are set.
            holder.haveSubscription.setOnClickListener(v -> {
                if (mHasIviClickListener != null) {
                    mHasIviClickListener.onClick(v);
                    if (mCloseListener != null) {
                        mCloseListener.onClick(v);
                    }
                }
            });
            // Same pattern as the subscription link: the certificate listener runs first, then the
            // close listener when one is set.
            holder.haveCertificate.setOnClickListener(v -> {
                if (mHasCertificateClickListener != null) {
                    mHasCertificateClickListener.onClick(v);
                    if (mCloseListener != null) {
                        mCloseListener.onClick(v);
                    }
                }
            });

            // Only layouts that contain a timer view take this branch.
            if (holder.timer != null) {
                holder.timer.setTimerListener(this);

                // Both conditions must hold: a trial must be available for this version info, and
                // a trial purchase option must exist.
                boolean showTrialTimer = UserController.getInstance().isAvailableTrialPeriod(mVersionInfo) && mBuyTrialOption != null;
                if (showTrialTimer) {
                    final CountDownTimerView trialTimer = holder.timer;
                    // trial period is given in days, the timer works in seconds
                    int trialTotalTime = mVersionInfo.getTrialAvailablePeriod() * 86400;
                    int trialAvailableTime = UserController.getInstance().getTrialRemainingPeriod(mVersionInfo);
                    trialTimer.start(trialTotalTime, trialAvailableTime);
                } else {
                    if (holder.timer != null) {
                        holder.timer.setVisibility(View.GONE);
                    }
                    if (holder.timerRing1 != null) {
                        holder.timerRing1.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Every non-intro page gets a grid with a span count from a resource. Its adapter caps
            // the poster count at that same number.
            int spanCount = holder.itemView.getContext().getResources().getInteger(2131427371);
            holder.collection.setHasFixedSize(true);
            holder.collection.setRecycledViewPool(mPosterPool);
            holder.collection.setLayoutManager(new WrapGridLayoutManager(holder.itemView.getContext(), spanCount));
            holder.collection.setAdapter(new LandingPageCollectionAdapter(mItemsPadding, mScreenDensity, spanCount));
        }
        return holder;

    }

    /**
     * A null listener does nothing and leaves mIsLoading false. Otherwise the loader is shown
     * first, then the click is forwarded, and after that further calls do nothing while mIsLoading
     * stays true.
     */
    final void applyButtonClick(View v, View.OnClickListener clickListener) {
        if (!mIsLoading && clickListener != null) {
            if (v instanceof UIKitButton) {
                ((UIKitButton) v).showLoader();
            }
            clickListener.onClick(v);
            mIsLoading = true;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LandingPageViewHolder pageViewHolder = (LandingPageViewHolder) holder;
        final int itemViewType = getItemViewType(position);

        if (itemViewType != 0) {
            final LandingPage landingPage = mPages.get(position);

            pageViewHolder.header.setText(landingPage.header);

            // Not every layout has a header icon. The position tables differ by region, and
            // unlisted positions use the default icon, for example position 3 in the international
            // table.
            if (pageViewHolder.headerIcon != null) {
                int resId = 2131231100;
                if (mIsInternational) {
                    switch (position) {
                        case 1:
                            resId = 2131231098;
                            break;
                        case 2:
                            resId = 2131231092;
                            break;
                        case 4:
                            resId = 2131231090;
                            break;
                        case 5:
                            resId = 2131231094;
                            break;
                        case 6:
                            resId = 2131231102;
                            break;
                        default:
                            resId = 2131231100;
                    }
                } else {
                    switch (position) {
                        case 1:
                            resId = 2131231098;
                            break;
                        case 3:
                            resId = 2131231102;
                            break;
                        case 4:
                            resId = 2131231094;
                            break;
                        case 5:
                            resId = 2131231096;
                            break;
                        default:
                            resId = 2131231100;
                    }
                }

                pageViewHolder.headerIcon.setImageResource(resId);
            }
            pageViewHolder.subHeader.setText(landingPage.subHeader);
            pageViewHolder.description.setText(landingPage.description);

            float angle = mAngle;

            // The last page lies flat. For example, with 5 pages, position 4 gets angle 0 and
            // positions 1 to 3 get mAngle.
            if (position == mPages.size() - 1) {
                angle = 0;
            }
            pageViewHolder.diagonalContainer.setAngle(angle);

            final LandingPageCollectionAdapter adapter = (LandingPageCollectionAdapter) pageViewHolder.collection.getAdapter();

            // Type 1 is every even position from 2 on and scales posters up along the row. Type 2
            // is every odd position and scales them down, so neighbouring pages alternate.
            int scaleType = 0;
            switch (itemViewType) {
                case 1:
                    scaleType = 1;
                    break;
                case 2:
                    scaleType = 0;
                    break;
            }

            // The recycled nested adapter gets this page's content and direction, and then rebinds
            // all of its posters.
            adapter.mCollections = mPages.get(position).contentList;
            adapter.mScaleDirection = scaleType;
            adapter.notifyDataSetChanged();
        }

        // The description shows the subscription price in the short currency form. With no
        // subscription option, the text is set to null.
        if (pageViewHolder.buttonDescription != null) {
            TextView buttonDescription = pageViewHolder.buttonDescription;
            final Context context = pageViewHolder.buttonDescription.getContext();

            String buttonDescriptionText = null;

            if (mBuySubscriptionOption != null) {
                final String readablePrice = mBuySubscriptionOption.getReadablePrice();
                final String currency = mBuySubscriptionOption.currency;
                buttonDescriptionText = context.getString(mIsHasLongSubscriptionOptions
                        ? 2131821481
                        : 2131821480, CurrencyUtils.getCurrencyPrice(context.getResources(), readablePrice, currency));
            }

            buttonDescription.setText(buttonDescriptionText);
        }

        // The background image is fetched only when the layout has one and it is visible at bind
        // time.
        if (pageViewHolder.backgroundImage != null) {
            if (pageViewHolder.backgroundImage.getVisibility() == View.VISIBLE) {
                ImageFetcher.getInstance().loadImage(mPages.get(position).imageUrl, new ApplyImageToViewCallback(pageViewHolder.backgroundImage));
            }
        }

        // For example, with 4 pages only positions 0 and 3 show buttons. There the trial option
        // decides between the try button alone and the buy button with its description.
        boolean showButton = position == 0 || position == getItemCount() - 1;
        if (showButton) {
            boolean showTrial = mBuyTrialOption != null;
            pageViewHolder.tryButton.setVisibility(showTrial ? View.VISIBLE : View.GONE);
            pageViewHolder.buyButton.setVisibility(showTrial ? View.GONE : View.VISIBLE);
            pageViewHolder.buttonDescription.setVisibility(mBuyTrialOption != null ? View.GONE : View.VISIBLE);
        } else {
            pageViewHolder.buttonDescription.setVisibility(View.GONE);
            pageViewHolder.tryButton.setVisibility(View.GONE);
            pageViewHolder.buyButton.setVisibility(View.GONE);
        }

        // These tags are the positions that the click handlers from onCreateViewHolder read back.
        pageViewHolder.tryButton.setTag(position);
        pageViewHolder.buyButton.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mPages.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return (position - 1) % 2 == 0 ? 2 : 1;
    }

    @Override
    public void onFinish() {
        if (mFirstItemViewHolder != null) {
            if (mFirstItemViewHolder.timer != null) {
                mFirstItemViewHolder.timer.setVisibility(View.GONE);
            }
            if (mFirstItemViewHolder.timerRing1 != null) {
                mFirstItemViewHolder.timerRing1.setVisibility(View.GONE);
            }
        }

        mBuyTrialOption = null;
        notifyDataSetChanged();
    }


    /**
     * One holder class serves all three layouts. Views missing from a layout stay null, which is
     * why the binding code null-checks the optional views.
     */
    static final class LandingPageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView backgroundImage;
        private final ImageView headerIcon;
        private final TextView header;
        private final TextView buttonDescription;
        private final TextView subHeader;
        private final TextView description;
        private final DiagonalLayout diagonalContainer;
        private final TextView haveSubscription;
        private final TextView haveCertificate;
        private final ViewGroup featureContainer;
        private final UIKitButton tryButton;
        private final UIKitButton buyButton;
        private final RecyclerView collection;
        private final CountDownTimerView timer;
        private final View timerRing1;

        private LandingPageViewHolder(View itemView) {
            super(itemView);

            headerIcon = itemView.findViewById(R.id.header_icon);
            header = itemView.findViewById(R.id.header);
            subHeader = itemView.findViewById(R.id.subheader);
            description = itemView.findViewById(R.id.description);
            tryButton = itemView.findViewById(R.id.try_button);
            buyButton = itemView.findViewById(R.id.buy_button);
            backgroundImage = itemView.findViewById(R.id.background_image);
            diagonalContainer = itemView.findViewById(R.id.diagonal_container);
            featureContainer = itemView.findViewById(R.id.features_container);
            buttonDescription = itemView.findViewById(R.id.button_description);
            haveSubscription = itemView.findViewById(R.id.have_ivi_subscription);
            haveCertificate = itemView.findViewById(R.id.have_certificate_subscription);
            collection = itemView.findViewById(R.id.collection);

            timer = itemView.findViewById(R.id.timer);
            timerRing1 = itemView.findViewById(R.id.timer_ring_1);
        }
    }

    /**
     * Shows up to mCollectionSize posters of one page. Each poster gets padding and shadow that
     * grow step by step along the row, in the direction set by mScaleDirection.
     */
    private static final class LandingPageCollectionAdapter extends RecyclerView.Adapter {
        private final float mDensity;
        private final int[] mItemsPadding;
        private final int mCollectionSize;

        /**
         * @scaleType = 1 - scale increases with position increasing
         * @scaleType = 0 - scale decreases with position increasing
         */
        int mScaleDirection;
        CardlistContent[] mCollections;

        private LandingPageCollectionAdapter(int[] itemsPadding, float density, int collectionSize) {
            mItemsPadding = itemsPadding;
            mDensity = density;
            mCollectionSize = collectionSize;
        }

        @Override
        public int getItemCount() {
            // The smaller of the content length and the span count, so a page with more content
            // still shows at most mCollectionSize posters.
            return Math.min(ArrayUtils.getLength(mCollections), mCollectionSize);
        }

        @SuppressLint("InflateParams")
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            @SuppressLint("InflateParams") final View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558626, null);
            return new LandingPageCollectionViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final LandingPageCollectionViewHolder landingPageCollectionViewHolder = (LandingPageCollectionViewHolder) holder;
            // The poster URL is requested with a fixed size segment, and the image is applied to
            // this holder's poster view.
            ImageFetcher.getInstance().loadImage(mCollections[position].getPosterUrl("/210x323/"), new ApplyImageToViewCallback(landingPageCollectionViewHolder.poster));

            float padding = 0f;

            int posi = position;

            // Reverses the step index when the direction is nonzero. For example, with 3 items,
            // position 0 gets index 2 and position 2 gets index 0.
            if (mScaleDirection != 0) {
                posi = getItemCount() - position - 1;
            }

            // Padding is the sum of the steps from 0 through posi times density, and indexes past
            // the array end repeat its last step. For example, steps {4, 6}, density 2 and posi 2
            // give (4 + 6 + 6) × 2 = 32 pixels.
            for (int i = 0; i <= posi; i++) {
                if (i >= mItemsPadding.length) {
                    padding += mItemsPadding[mItemsPadding.length - 1] * mDensity;
                } else padding += mItemsPadding[i] * mDensity;
            }

            int finalPadding = (int) padding;
            // Vertical padding is the full value and horizontal padding is 0.65686274 of it. For
            // example, 32 pixels gives 21 on the left and right.
            landingPageCollectionViewHolder.posterContainer.setPadding((int) (finalPadding * 0.65686274f),
                    finalPadding,
                    (int) (finalPadding * 0.65686274f),
                    finalPadding);

            // Alpha rises by 0.1 per step in the same direction as the padding. For example, with
            // 4 items and direction 1, position 0 gets 0.3 and position 3 gets 0.
            landingPageCollectionViewHolder.shadow.setAlpha(0.1f * (mScaleDirection != 0 ? getItemCount() - position - 1 : position));
        }

        /**
         * Holds the poster image, the container that receives the stepped padding, and the shadow
         * whose alpha follows the step index.
         */
        static final class LandingPageCollectionViewHolder extends RecyclerView.ViewHolder {
            private final ImageView poster;
            private final ViewGroup posterContainer;
            private final View shadow;

            private LandingPageCollectionViewHolder(View itemView) {
                super(itemView);
                poster = itemView.findViewById(R.id.poster);
                posterContainer = itemView.findViewById(R.id.poster_container);
                shadow = itemView.findViewById(R.id.scale_shadow);
            }
        }
    }
}
