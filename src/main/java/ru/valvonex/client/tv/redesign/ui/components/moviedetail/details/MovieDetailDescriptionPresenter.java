/*
 * Fills the movie detail description block from an IContent item: the title with top padding
 * fitted to its line count, the age badge, the meta line, format badges, ratings, release and
 * watch-time notices, series or duration info, the synopsis, and the localization and subtitle
 * lists. onCreateViewHolder looks up every view once into a DetailsViewHolder and gives it an
 * ActionsItemBridgeAdapter wired to the presenter's click listener. onBindViewHolder writes all of
 * these on each bind, or shows a stub grid for a null item. A discount deadline found in the
 * product options drives a countdown that replaces the plain description, and onUnbindViewHolder
 * stops that countdown.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.details;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.Presenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.utils.DisplayUtils;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.uikit.CountDownTimerView;
import ru.valvonex.uikit.UiKitCaptionedYArrowButton;
import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * One presenter instance serves all bound holders, so its fields, mHasSubscription included, are
 * shared by every bind.
 */
public final class MovieDetailDescriptionPresenter extends Presenter {

    /**
     * Upper bound for the discount countdown: 1814400 seconds is 21 days, and a discount ending
     * later shows no timer.
     */
    private static final int REMAINING_TIME_SEC = 1814400;

    final Context mContext;
    /**
     * Public and mutable; a change only affects holders bound afterwards, through the
     * subscription-only check in onBindViewHolder.
     */
    public boolean mHasSubscription;
    /**
     * Supplies the server time for the purchased-content watch-time warning.
     */
    final TimeProvider mTime;
    final StringResourceWrapper mStringResourceWrapper;
    private final ActionsItemBridgeAdapter.OnActionClickedListener mActionClickedListener;
    private final DrawableResourceWrapper mDrawableResourceWrapper;

    public MovieDetailDescriptionPresenter(final Context context,
                                           final ActionsItemBridgeAdapter.OnActionClickedListener actionClickedListener,
                                           final TimeProvider timeProvider,
                                           final StringResourceWrapper stringResourceWrapper,
                                           final DrawableResourceWrapper drawableResourceWrapper) {
        mContext = context;
        mActionClickedListener = actionClickedListener;
        mTime = timeProvider;
        mStringResourceWrapper = stringResourceWrapper;
        mDrawableResourceWrapper = drawableResourceWrapper;
    }

    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup parent) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.movie_detail_description, parent, true);

        final DetailsViewHolder viewHolder = new DetailsViewHolder(view);
        // Each holder gets its own adapter, and all of them share the listener passed to the
        // constructor, which may be null.
        viewHolder.mActionsItemBridgeAdapter = new ActionsItemBridgeAdapter(mActionClickedListener);

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(final ViewHolder viewHolder, final Object item) {
        final DetailsViewHolder holder = (DetailsViewHolder) viewHolder;
        final IContent content = (IContent) item;
        final Context context = mContext;
        final StringResourceWrapper stringResourceWrapper = mStringResourceWrapper;
        final DrawableResourceWrapper drawableResourceWrapper = mDrawableResourceWrapper;

        // A null item shows the stub grid and hides the real one; every other view keeps whatever
        // the last bind wrote.
        if (content == null) {
            ViewUtils.setViewVisible(holder.mUiStubGrid, true);
            ViewUtils.setViewVisible(holder.mUiGrig, false);
        } else {
            final Resources resources = context.getResources();
            // получаем текст названия
            final String title = content.getTitle();
            final Resources titleResources = context.getResources();
            Rect bounds = new Rect();
            // A fresh Paint carries only the title text size, so the measurement ignores any other
            // text styling.
            Paint paint = new Paint();
            paint.setTextSize(titleResources.getDimensionPixelSize(R.dimen.movie_details_title_text_size));
            // Measures the title as one unbroken line at the title text size; bounds.width() is
            // that line's width in pixels.
            paint.getTextBounds(title, 0, title.length(), bounds);

            // доступная ширина для заголовка
            int floats = DisplayUtils.getViewWidth(context, false, 4);
            // количество строк, которое нужно для отображения заголовка
            int countLines = (int) Math.ceil((float) bounds.width() / floats);
            // можем ли поместить все строки названия?
            int lines = Math.min(titleResources.getInteger(R.integer.movie_title_max_lines), countLines);
            // отступ сверху уменьшается на каждую дополнительную строку заголовка
            int padTop = 0;
            // Example: a 1500 px title in a 700 px width gives ceil(2.14) = 3 lines, capped by
            // movie_title_max_lines; with 3 lines, a 60 px default margin and a 20 px line height,
            // padTop is 60 - 2 * 20 = 20 px.
            if (lines > 1) {
                int deltaLines = lines - 1;
                final int mh = titleResources.getDimensionPixelSize(R.dimen.movie_details_title_line_height);
                final int mph = titleResources.getDimensionPixelSize(R.dimen.movie_details_default_margin) -
                        deltaLines * mh;
                padTop = mph;
            } else {
                // A single line, or an empty title that measures 0 lines, keeps the full default
                // margin.
                padTop = titleResources.getDimensionPixelOffset(R.dimen.movie_details_default_margin);
            }

            ViewUtils.setViewVisible(holder.mUiStubGrid, false);
            ViewUtils.setViewVisible(holder.mUiGrig, true);

            holder.mContainer.setFocusable(false);
            holder.mUiGrig.setPadding(0, padTop, 0, 0);
            holder.mTitle.setText(content.getTitle());
            holder.mRestrict.setImageDrawable(ContentUtils.getRestrictContentDrawable(drawableResourceWrapper, content));
            holder.mSubtitle.setText(ContentUtils.getMetaInfoWithTwoGenresString(stringResourceWrapper, content));

            // True only when the content has at least one premium format or 5.1 sound, has AVOD
            // but no EST, is not purchased, and mHasSubscription is false.
            final boolean hasSubscriptionOnlyOderCertainPlan = (content.isFullHDAvailableAll()
                    || content.isHDRAvailableAll()
                    || content.isUHDAvailableAll()
                    || content.is3DAvailableAll()
                    || content.isM51Available())
                    && content.hasAvod() && !content.hasEst() && !content.isPurchased() && !mHasSubscription;

            // In that case the format badges and the localization and subtitle rows are dimmed to
            // 40 percent and the subscribe-only label is shown; otherwise they stay fully opaque.
            final float alpha = hasSubscriptionOnlyOderCertainPlan ? 0.4f : 1.0f;
            ViewUtils.setViewVisible(holder.mSubscribeOnly, hasSubscriptionOnlyOderCertainPlan);
            holder.mHD.setAlpha(alpha);
            holder.mFullHD.setAlpha(alpha);
            holder.m4k.setAlpha(alpha);
            holder.mHDR.setAlpha(alpha);
            holder.m3D.setAlpha(alpha);
            holder.mM51.setAlpha(alpha);

            holder.mLocalizations.setAlpha(alpha);
            holder.mLocalizationsTitle.setAlpha(alpha);
            holder.mSubs.setAlpha(alpha);
            holder.mSubsTitle.setAlpha(alpha);

            // Only the highest resolution badge shows: HD needs Content's tech_hd_available_all
            // with no Full HD, UHD or HDR; Full HD hides when UHD or HDR is present; 4K shows for
            // either UHD or HDR, so HDR content shows both the 4K and the HDR badge.
            ViewUtils.setViewVisible(holder.mHD, content instanceof Content && ((Content) content).tech_hd_available_all &&
                    !content.isFullHDAvailableAll() && !content.isUHDAvailableAll() && !content.isHDRAvailableAll());
            ViewUtils.setViewVisible(holder.mFullHD, content.isFullHDAvailableAll() &&
                    !content.isUHDAvailableAll() && !content.isHDRAvailableAll());
            ViewUtils.setViewVisible(holder.m4k, content.isUHDAvailableAll() || content.isHDRAvailableAll());
            ViewUtils.setViewVisible(holder.mHDR, content.isHDRAvailableAll());
            ViewUtils.setViewVisible(holder.m3D, content.is3DAvailableAll());
            ViewUtils.setViewVisible(holder.mM51, content.isM51Available());

            // A Kinopoisk rating of 0 means no rating, so the label is hidden. Only Content carries one.
            final float kpRating = content instanceof Content ? ((Content) content).kp_rating : 0f;
            if (kpRating != 0) {
                holder.mKinopoisk.setText(context.getString(R.string.movie_details_kinopoisk_rating, kpRating));
                ViewUtils.setViewVisible(holder.mKinopoisk, true);
            } else {
                ViewUtils.setViewVisible(holder.mKinopoisk, false);
            }

            // Splits the rating at the decimal point: 7.8 gives "7" and "8", and 8.0 gives "8" and
            // "0".
            final String[] rating = Float.toString(content.getIviRating()).split("\\.");
            holder.mIviRating.setText(rating[0]);
            // When there is no fractional part, the format gets the integer 0 instead of a string.
            holder.mIviRatingTenth.setText(resources.getString(R.string.movie_details_imdb_tenth, rating.length > 1 ? rating[1] : 0));

            if (content.isPreorderable()) {
                // Falls back to the "soon" text when the release date is missing or does not
                // parse.
                String parsedDate = context.getString(R.string.movie_details_soon);
                if (content.getReleaseDate() != null) {
                    final Date releaseDate = DateUtils.parseShortIviDate(content.getReleaseDate());
                    // Day of month with two digits followed by the full month name, both in US
                    // English.
                    final SimpleDateFormat format = new SimpleDateFormat("dd MMMM", Locale.US);
                    parsedDate = releaseDate != null ? DateUtils.getFormattedDate(format, releaseDate) : parsedDate;
                }
                ViewUtils.setViewVisible(holder.mRelease, true);
                holder.mRelease.setText(context.getString(R.string.movie_details_release, parsedDate));
            } else {
                ViewUtils.setViewVisible(holder.mRelease, false);
            }

            final boolean isPurchased = content.isPurchased();
            // Показываем оставшееся время просмотра купленного контента
            if (isPurchased) {
                final IviPurchase iviPurchase = content.getProductOptions() != null ?
                        content.getProductOptions().getTvodPurchase() : null;
                // A missing product options object, a missing or expired TVOD purchase, or no time
                // left all hide the warning.
                if (iviPurchase != null && !iviPurchase.isExpired()) {
                    // finish_time and the server time are both treated as milliseconds; for
                    // example, 90,000,000 ms left becomes 90,000 seconds, which is passed to the
                    // two-form watch-time text.
                    final long watchTime = iviPurchase.finish_time - mTime.getServerTime();
                    if (watchTime > 0) {
                        // An int holds about 68 years of seconds.
                        final int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(watchTime);
                        holder.mWarning.setText(ContentUtils.getTemporalWatchTimeText(mStringResourceWrapper, R.string.movie_details_time_expire_two, R.string.movie_details_time_expire_one, seconds));
                        ViewUtils.showView(holder.mWarning);
                    } else {
                        ViewUtils.hideView(holder.mWarning);
                    }
                } else {
                    ViewUtils.hideView(holder.mWarning);
                }
            } else {
                ViewUtils.hideView(holder.mWarning);
            }

            // Non-video content shows the series line; video content shows its duration instead.
            if (!content.isVideo()) {
                ViewUtils.setViewVisible(holder.mMovieInfo, false);
                ViewUtils.setViewVisible(holder.mSerialInfo, true);

                int countSeasons = 0;
                final SeasonsExtraInfoMap seasonsExtraInfoMap = content.getSeasonsExtraInfoMap();
                // Seasons are counted only when extra info exists for the first season's number
                // and has a non-zero season_id; otherwise countSeasons stays 0 and episodes are
                // shown.
                if (content.hasSeasons() && seasonsExtraInfoMap != null) {
                    // Relies on hasSeasons() meaning that getSeasons() has at least one element.
                    final SeasonExtraInfo seasonExtraInfo = seasonsExtraInfoMap.getSeasonExtraInfo(content.getSeasons()[0].number);
                    if (seasonExtraInfo != null && seasonExtraInfo.season_id != 0) {
                        countSeasons = content.getSeasons().length;
                    }
                }
                // A zero episode count leaves the text as it was, as in the TV twin.
                if (content.getEpisodeCount() != 0) {
                    final int countEpisodes = content.getEpisodeCount();
                    // A season count wins over the episode count: 3 seasons and 30 episodes shows
                    // the seasons plural for 3.
                    if (countSeasons > 0) {
                        // getQuantityString picks the plural form for the count and also passes
                        // the count as the format argument.
                        holder.mSerialInfo.setText(context.getResources().getQuantityString(R.plurals.seasons, countSeasons, countSeasons));
                    } else {
                        holder.mSerialInfo.setText(context.getResources().getQuantityString(R.plurals.episodes, countEpisodes, countEpisodes));
                    }
                }
            } else {
                ViewUtils.setViewVisible(holder.mSerialInfo, false);
                // A zero or negative duration hides the duration line.
                if (content.getDurationMinutes() > 0) {
                    ViewUtils.setViewVisible(holder.mMovieInfo, true);
                    holder.mMovieInfo.setText(context.getString(R.string.movie_details_duration, content.getDurationMinutes()));
                } else {
                    ViewUtils.setViewVisible(holder.mMovieInfo, false);
                }
            }

            // Запускаем или останавливаем таймер предзаказа
            int residueTimeSeconds = 0;

            // Boolean.FALSE.equals on the boxed boolean is the same as !isPurchased, so purchased
            // content never gets a countdown.
            if (Boolean.FALSE.equals(isPurchased) && content.getProductOptions() != null) {
                final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // The current instant comes from the device clock; the UTC zone does not change
                // the Date value.
                final Date currentDate = calendar.getTime();

                final String discountExpires = findDiscountExpiresDate(content.getProductOptions());
                Date discountEnd = DateUtils.parseIso8601Date(discountExpires);
                // If parsing yields null, diff stays 0 and no timer starts; a past date gives a
                // negative value, which also fails the later check.
                long diff = discountEnd != null ? (discountEnd.getTime() - currentDate.getTime()) : 0L;
                // Example: a discount ending in 2 days gives 172800 seconds and a timer; one
                // ending in 30 days gives 2592000, which is above REMAINING_TIME_SEC, so it is
                // reset to 0.
                residueTimeSeconds =  (int) (diff / 1000L);
                //нам не интересно если скидка действует больший период времени
                if (residueTimeSeconds > REMAINING_TIME_SEC) {
                    residueTimeSeconds = 0;
                }
            }

            // The countdown needs all three conditions: time left, not purchased, and
            // preorderable. The synopsis then goes to the preorder text view, and otherwise to the
            // plain description.
            if (residueTimeSeconds > 0 && !content.isPurchased() && content.isPreorderable()) {
                holder.setHasDiscount(true);
                holder.mDescriptionPreorder.setText(content.getSynopsis());
                holder.mCountDownTimerView.setTimeout(residueTimeSeconds);
            } else {
                holder.setHasDiscount(false);
                holder.mDescription.setText(content.getSynopsis());
            }

            final String localizations = ru.valvonex.framework.utils.ContentUtils.getLocalizations(content);
            // A blank list hides the whole localization block.
            if (StringUtils.isBlank(localizations)) {
                ViewUtils.setViewVisible(holder.mLocalizationsBlock, false);
            } else {
                ViewUtils.setViewVisible(holder.mLocalizationsBlock, true);
                holder.mLocalizations.setText(localizations);
            }

            final String subtitles = ru.valvonex.framework.utils.ContentUtils.getSubtitles(content);
            // The same rule applies to subtitles.
            if (StringUtils.isBlank(subtitles)) {
                ViewUtils.setViewVisible(holder.mSubsBlock, false);
            } else {
                ViewUtils.setViewVisible(holder.mSubsBlock, true);
                holder.mSubs.setText(subtitles);
            }
        }
    }

    /** The finish time of the first discount program among the payment options, or null. */
    private static String findDiscountExpiresDate(final ProductOptions productOptions) {
        if (productOptions.purchase_options != null) {
            for (final PurchaseOption purchaseOption : productOptions.purchase_options) {
                if (purchaseOption != null && purchaseOption.payment_options != null) {
                    for (final PaymentOption paymentOption : purchaseOption.payment_options) {
                        // The search runs through the purchase options and then their payment
                        // options, in list order; null entries and blank finish times are skipped,
                        // so a later option can still supply the value.
                        if (paymentOption != null && !StringUtils.isBlank(paymentOption.discount_program_finish_time)) {
                            return paymentOption.discount_program_finish_time;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final void onUnbindViewHolder(final ViewHolder viewHolder) {
        final DetailsViewHolder holder = (DetailsViewHolder) viewHolder;
        // Stops the countdown on every unbind, whether or not the timer was shown for this item.
        holder.mCountDownTimerView.stop();
    }

    /**
     * Holds every view found once in the constructor, so binds need no lookups; setHasDiscount
     * switches between the plain layout and the preorder-discount layout.
     */
    public final class DetailsViewHolder extends ViewHolder {

        final View mContainer;
        final UiKitGridLayout mUiGrig;
        final UiKitGridLayout mUiStubGrid;
        final UiKitCaptionedYArrowButton mTrailerArrow;
        final TextView mTitle;
        final ImageView mRestrict;
        final TextView mSubtitle;
        final TextView mWarning;
        final TextView mDescription;
        final TextView mDescriptionPreorder;
        final TextView mLocalizations;
        final TextView mLocalizationsTitle;
        final TextView mSerialInfo;
        final TextView mIviRating;
        final TextView mIviRatingTenth;
        final TextView mMovieInfo;
        final TextView mInformer;
        final TextView mKinopoisk;
        final TextView mSubscribeOnly;
        final LinearLayout mLocalizationsBlock;
        final LinearLayout mSubsBlock;
        final HorizontalGridView mActions;
        final TextView mSubs;
        final TextView mSubsTitle;
        final CountDownTimerView mCountDownTimerView;
        final TextView mRelease;
        /**
         * Not final because the presenter assigns it right after constructing the holder.
         */
        ActionsItemBridgeAdapter mActionsItemBridgeAdapter;

        final ImageView mHD;
        final ImageView mFullHD;
        final ImageView m4k;
        final ImageView mHDR;
        final ImageView m3D;
        final ImageView mM51;


        /**
         * The three rings are toggled only together with the countdown, in setHasDiscount.
         */
        private final ProgressBar mTimerRing1;
        private final ProgressBar mTimerRing2;
        private final ProgressBar mTimerRing3;

        private DetailsViewHolder(final View view) {
            super(view);
            mContainer = view.findViewById(R.id.container);
            mUiGrig = view.findViewById(R.id.uiGrid);
            mUiStubGrid = view.findViewById(R.id.uiStubGrid);
            mTrailerArrow = view.findViewById(R.id.trailerArrow);
            mTitle = view.findViewById(R.id.tvTitle);
            mRestrict = view.findViewById(R.id.ivRestrict);
            mSubtitle = view.findViewById(R.id.tvSubtitle);
            mWarning = view.findViewById(R.id.tvWarning);
            mDescription = view.findViewById(R.id.tvDescription);
            mDescriptionPreorder = view.findViewById(R.id.tvDescriptionPreorder);
            mLocalizations = view.findViewById(R.id.tvLocalizations);
            mLocalizationsTitle = view.findViewById(R.id.tvLocalizationsTitle);
            mSerialInfo = view.findViewById(R.id.tvSerialInfo);
            mIviRating = view.findViewById(R.id.tvIviRating);
            mIviRatingTenth = view.findViewById(R.id.tvIviRatingTenth);
            mMovieInfo = view.findViewById(R.id.tvMovieInfo);
            mInformer = view.findViewById(R.id.tvInformer);
            mKinopoisk = view.findViewById(R.id.tvKinopoiskRating);
            mSubscribeOnly = view.findViewById(R.id.tvSubscribeOnly);
            mLocalizationsBlock = view.findViewById(R.id.llLocalizations);
            mSubsBlock = view.findViewById(R.id.llSubs);
            mActions = view.findViewById(R.id.hgvActions);
            mSubs = view.findViewById(R.id.tvSubs);
            mSubsTitle = view.findViewById(R.id.tvSubsTitle);
            mHD = view.findViewById(R.id.ivHD);
            mFullHD = view.findViewById(R.id.ivFullHD);
            m4k = view.findViewById(R.id.iv4k);
            mHDR = view.findViewById(R.id.ivHDR);
            m3D = view.findViewById(R.id.iv3D);
            mM51 = view.findViewById(R.id.ivM51);
            mCountDownTimerView = view.findViewById(R.id.countDownTimerView);
            mTimerRing1 = view.findViewById(R.id.timerRing1);
            mTimerRing2 = view.findViewById(R.id.timerRing2);
            mTimerRing3 = view.findViewById(R.id.timerRing3);

            mRelease = view.findViewById(R.id.tvRelease);

            // Aligns the focused action at 100 percent of the action row's window, that is, at its
            // far edge.
            mActions.setWindowAlignmentOffsetPercent(100.f);
        }

        /**
         * true shows the preorder description, the countdown and the three rings, and hides the
         * plain description, subtitles and localizations; false does the reverse.
         */
        final void setHasDiscount(final boolean hasDiscount) {
            ViewUtils.setViewVisible(mDescription, !hasDiscount);
            ViewUtils.setViewVisible(mSubsBlock, !hasDiscount);
            ViewUtils.setViewVisible(mLocalizationsBlock, !hasDiscount);

            ViewUtils.setViewVisible(mDescriptionPreorder, hasDiscount);
            ViewUtils.setViewVisible(mCountDownTimerView, hasDiscount);
            ViewUtils.setViewVisible(mTimerRing1, hasDiscount);
            ViewUtils.setViewVisible(mTimerRing2, hasDiscount);
            ViewUtils.setViewVisible(mTimerRing3, hasDiscount);
        }
    }
}
