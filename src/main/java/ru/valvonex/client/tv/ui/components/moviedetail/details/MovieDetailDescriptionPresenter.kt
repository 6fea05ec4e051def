/*
 * Fills the description panel of a TV movie detail screen from an IContent held by a
 * MovieDetailOverviewRow, and lays out a stub grid when the row has no item. onCreateViewHolder
 * inflates the layout and DetailsViewHolder caches every child view once, then each
 * onBindViewHolder call sets text, visibility and alpha on those cached views in a fixed order:
 * title and top padding, partner badge, subtitle and actors, synopsis, quality icons, ratings,
 * rental warning, duration or season info, then audio languages and subtitles. The presenter
 * shares its Context, string wrapper and TimeProvider across all holders, and binding reads the
 * server time at bind time.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.details

import ru.valvonex.client.R

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.Presenter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.AdditionalDataType
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.tools.DrawableResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.MathUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

/**
 * Leanback presenter whose constructor arguments are shared by every holder it creates: mContext
 * serves for inflation, resources and measuring, mActionClickedListener is handed to each holder's
 * actions adapter, and mTime supplies the server clock for the rental countdown.
 */
class MovieDetailDescriptionPresenter(
    val mContext: Context,
    val mActionClickedListener: ActionsItemBridgeAdapter.OnActionClickedListener,
    val mTime: TimeProvider,
    val mStringResourceWrapper: StringResourceWrapper,
    val mDrawableResourceWrapper: DrawableResourceWrapper?
) : Presenter() {

    /**
     * Holds direct references to every view of the description layout, looked up once in init, so
     * binding never searches the hierarchy again.
     */
    inner class DetailsViewHolder(view: View) : ViewHolder(view) {
        val mUiGrig: ViewGroup
        val mUiStubGrid: View
        val mContainer: ViewGroup
        val mTrailerArrow: View
        val mTitle: TextView
        val mAdditionalInfoTitle: TextView
        val mSeriesInfoTitle: TextView
        val mSubtitle: TextView
        val mSecondarySubtitle: TextView
        val mWarning: TextView
        val mDescription: TextView
        val mLocalizations: TextView
        val mLocalizationsTitle: TextView
        val mSerialInfo: TextView
        val mIviRating: TextView
        val mMovieInfo: TextView
        val mKinopoisk: TextView
        val mPartnerBadge: ImageView
        val mSubscribeOnly: TextView
        val mQualitiesBlock: View
        val mLocalizationsBlock: View
        val mSubsBlock: View
        val mActions: HorizontalGridView
        val mSubs: TextView
        val mSubsTitle: TextView
        val mFirstQualityIcon: ImageView
        val mSecondQualityIcon: ImageView
        val mThirdQualityIcon: ImageView
        val mFourthQualityIcon: ImageView
        /**
         * Set right after construction in onCreateViewHolder, so it is null only inside init.
         */
        var mActionsItemBridgeAdapter: ActionsItemBridgeAdapter? = null

        init {
            mUiStubGrid = view.findViewById<View>(R.id.gridStub)
            mUiGrig = view.findViewById<ViewGroup>(R.id.ui_grid)
            mContainer = view.findViewById<ViewGroup>(R.id.container)
            mPartnerBadge = view.findViewById<ImageView>(R.id.partner_badge)
            mTitle = view.findViewById<TextView>(R.id.title)
            mAdditionalInfoTitle = view.findViewById<TextView>(R.id.additional_info_title)
            mSeriesInfoTitle = view.findViewById<TextView>(R.id.seriesInfoTitle)
            mSubtitle = view.findViewById<TextView>(R.id.subtitle)
            mSecondarySubtitle = view.findViewById<TextView>(R.id.secondary_subtitle)
            mWarning = view.findViewById<TextView>(R.id.warning)
            mDescription = view.findViewById<TextView>(R.id.description)
            mLocalizations = view.findViewById<TextView>(R.id.localizations)
            mSerialInfo = view.findViewById<TextView>(R.id.serial_info)
            mIviRating = view.findViewById<TextView>(R.id.iviRating)
            mMovieInfo = view.findViewById<TextView>(R.id.movie_info)
            mKinopoisk = view.findViewById<TextView>(R.id.kinopoisk)
            mSubscribeOnly = view.findViewById<TextView>(R.id.tv_subscribe_only)
            mQualitiesBlock = view.findViewById<View>(R.id.renderers_container)
            mLocalizationsBlock = view.findViewById<View>(R.id.localizations_container)
            mActions = view.findViewById<HorizontalGridView>(R.id.details_actions_holder)
            mSubsBlock = view.findViewById<View>(R.id.subs_container)
            mSubs = view.findViewById<TextView>(R.id.subs)
            mSubsTitle = view.findViewById<TextView>(R.id.subs_title)
            mLocalizationsTitle = view.findViewById<TextView>(R.id.localizations_title)
            mTrailerArrow = view.findViewById<View>(R.id.preview)
            mFirstQualityIcon = view.findViewById<ImageView>(R.id.first_quality_icon)
            mSecondQualityIcon = view.findViewById<ImageView>(R.id.second_quality_icon)
            mThirdQualityIcon = view.findViewById<ImageView>(R.id.third_quality_icon)
            mFourthQualityIcon = view.findViewById<ImageView>(R.id.fourth_quality_icon)
            // Puts the focus alignment point of the actions row at the far end of its window.
            mActions.windowAlignmentOffsetPercent = 100f
        }
    }

    /**
     * Creates one holder per call and gives it its own ActionsItemBridgeAdapter wired to the
     * shared click listener.
     */
    public override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.ivi_tv_moviedetail_description, parent, true)
        val vh = DetailsViewHolder(view)
        vh.mActionsItemBridgeAdapter = ActionsItemBridgeAdapter(mActionClickedListener)
        return vh
    }

    public override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // The cast throws ClassCastException if a holder from another presenter is passed.
        val vh = viewHolder as DetailsViewHolder
        // Any item that is not a MovieDetailOverviewRow leaves every view as the previous bind
        // left it.
        if (item is MovieDetailOverviewRow) {
            val row = item
            val description = row.mItem as IContent?
            val doStub = description == null
            // With no content the stub grid is shown and the real grid hidden, and nothing else is
            // bound.
            ViewUtils.setViewVisible(vh.mUiStubGrid, doStub)
            ViewUtils.setViewVisible(vh.mUiGrig, !doStub)
            if (description != null) {
                vh.mContainer.isFocusable = false

                val title = description.getTitle()
                val titleBounds = Rect()
                val paint = Paint()
                val titleTextSize = mContext.resources.getDimensionPixelSize(R.dimen.tv_detail_title_size)
                paint.setTextSize(titleTextSize.toFloat())
                // The measured bounds come from a fresh Paint with only the title text size set,
                // so typeface and other styling of the title view play no part in the width.
                paint.getTextBounds(title, 0, title.length, titleBounds)

                // Title width is measured at the title text size, then divided by
                // GridHelper.getItemWidth(mContext, 1, 4) (an uneven-grid item 4 columns wide) and rounded up. For example, a 1500 px
                // title over a 700 px width needs 3 lines, capped by
                // tv_detail_title_max_lines_number. A width of 0 yields 0 lines, which avoids
                // dividing by zero.
                val linesNumber = GridHelper.getItemWidth(mContext, 1, 4)
                // Line count is the smaller of the configured maximum and the ceiling division
                // result.
                val fullLinesNumber = min(
                    mContext.resources.getInteger(R.integer.tv_detail_title_max_lines_number),
                    if (linesNumber == 0) 0 else MathUtils.divideAndCeil(titleBounds.width(), linesNumber)
                )
                // A one-line title gives 0 extra lines, so the else branch keeps the full padding.
                val gapLinesNumber = fullLinesNumber - 1
                // Each extra title line shifts the grid up by one title line height
                val description_padding: Int
                // Worked case: 3 lines give 2 extra lines; with a padding of 120 px and a title
                // text dimension of 40 px the grid gets 120 - 80 = 40 px at the top.
                if (gapLinesNumber > 0) {
                    val padding =
                        mContext.resources.getDimensionPixelSize(R.dimen.tv_padding_gapless_title_le_web_text_description)
                    val titleHeight = gapLinesNumber * mContext.resources.getDimensionPixelSize(R.dimen.tv_le_web_title_text)
                    description_padding = padding - titleHeight
                } else {
                    description_padding =
                        mContext.resources.getDimensionPixelOffset(R.dimen.tv_padding_gapless_title_le_web_text_description)
                }
                // Only the top padding is set; the other three sides are forced to 0.
                vh.mUiGrig.setPadding(0, description_padding, 0, 0)

                val partnerBadge = description.getBadgeName()
                val badgeVisible = StringUtils.nonBlank(partnerBadge)
                val partnerBadgeView = vh.mPartnerBadge
                // A null, empty or whitespace-only badge name hides the badge; otherwise the
                // picture is drawn white through applySoleaItem.
                if (badgeVisible) {
                    applySoleaItem(
                        partnerBadgeView, SoleaItem.pictureOf(
                            partnerBadge, SoleaColors.white
                        ), true
                    )
                } else {
                    // This branch only hides the badge, so showing it again depends on
                    // applySoleaItem.
                    ViewUtils.setViewVisible(partnerBadgeView, false)
                }
                vh.mTitle.text = description.getTitle()

                val subtitle = StringBuilder()
                subtitle.append(
                    ContentUtils.getMetaInfoString(mStringResourceWrapper, description, 2)
                )
                val restrict = description.getRestrict()
                // A restriction of -1 adds nothing; 16 appends ", 16+" after the meta info.
                val age = if (restrict != -1) ", " + restrict + "+" else ""
                subtitle.append(age)
                val subtitleText = subtitle.toString()
                vh.mSubtitle.text = subtitleText

                // The actor line comes from the row, not from the content.
                val mSecondarySubtitleText = row.mActorsString
                vh.mSecondarySubtitle.text = mSecondarySubtitleText


                vh.mDescription.text = description.getSynopsis()
                // Only compilations touch mSeriesInfoTitle, which is hidden when the full upcoming
                // title is empty.
                if (description.isCompilation()) {
                    val upcomingState =
                        UpcomingStateBuilder(description, mStringResourceWrapper, true, true).buildUpcomingState()
                    vh.mSeriesInfoTitle.text = upcomingState.mUpcomingTitleFull
                    ViewUtils.setViewVisible(vh.mSeriesInfoTitle, !TextUtils.isEmpty(upcomingState.mUpcomingTitleFull))
                }
                // The uncut label shows when any additional data entry has the UNCUT type token.
                val isUncutVisible = ArrayUtils.contains(description.getAdditionalDataInfo()) { data: AdditionalDataInfo ->
                    AdditionalDataType.UNCUT.token == data.data_type
                }
                ViewUtils.setViewVisible(vh.mAdditionalInfoTitle, isUncutVisible)

                //region Quality rank
                val isSubscribeOnlyEnabled = !description.isPurchased && (description.isFullHDAvailableAll
                        || description.isHDRAvailableAll || description.isUHDAvailableAll
                        || description.is3DAvailableAll || description.isM51Available) && description.hasAvod()
                        && !description.hasEst()
                // Dims the quality, localization and subtitle views to 0.4 when the item is not
                // purchased, offers at least one premium format, has AVOD and has no EST;
                // otherwise they are fully opaque and the subscribe-only label is hidden.
                val alpha = if (isSubscribeOnlyEnabled) 0.4f else 1f
                ViewUtils.setViewVisible(vh.mSubscribeOnly, isSubscribeOnlyEnabled)

                vh.mFirstQualityIcon.alpha = alpha
                vh.mSecondQualityIcon.alpha = alpha
                vh.mThirdQualityIcon.alpha = alpha
                vh.mFourthQualityIcon.alpha = alpha
                vh.mLocalizations.alpha = alpha
                vh.mLocalizationsTitle.alpha = alpha
                vh.mSubs.alpha = alpha
                vh.mSubsTitle.alpha = alpha

                val quality_icon_1: Int
                val quality_icon_2: Int
                val quality_icon_3: Int
                // First slot picks one icon by priority: any of UHD, HDR, HDR10+ or Dolby Vision
                // wins over Full HD, which wins over tech_hd_available_all, which only Content
                // exposes; 0 means no icon.
                quality_icon_1 =
                    if (description.isUHDAvailableAll || description.isHDRAvailableAll || description.isHdr10plusAvailableAll || description.isDVAvailableAll) {
                        R.drawable.ic_fhd
                    } else if (description.isFullHDAvailableAll) {
                        R.drawable.ic_hd_fhd
                    } else if ((description as? Content)?.tech_hd_available_all == true) {
                        R.drawable.ic_hd_hd
                    } else {
                        0
                    }
                // Second slot prefers Dolby Vision, then HDR10+, then HDR, so an item with all
                // three shows only the DV icon.
                quality_icon_2 = if (description.isDVAvailableAll) {
                    R.drawable.ic_uhd_dv_hdr
                } else if (description.isHdr10plusAvailableAll) {
                    R.drawable.ic_uhd_hdr_plus_hdr
                } else if (description.isHDRAvailableAll) {
                    R.drawable.ic_uhd_hdr_hdr
                } else {
                    0
                }
                quality_icon_3 = if (description.isM51Available) {
                    R.drawable.ic_uhd_m5
                } else {
                    0
                }
                val quality_icon_4: Int = if (description.is3DAvailableAll) {
                    R.drawable.ic_3d
                } else {
                    0
                }
                // Each slot's visibility follows its resource id; an id of 0 hides the slot.
                ViewUtils.setViewVisible(vh.mFirstQualityIcon, quality_icon_1 != 0)
                ViewUtils.setViewVisible(vh.mSecondQualityIcon, quality_icon_2 != 0)
                ViewUtils.setViewVisible(vh.mThirdQualityIcon, quality_icon_3 != 0)
                ViewUtils.setViewVisible(vh.mFourthQualityIcon, quality_icon_4 != 0)
                // Resource id 0 clears the drawable, so a hidden slot keeps no icon from a
                // previous bind.
                vh.mFirstQualityIcon.setImageResource(quality_icon_1)
                vh.mSecondQualityIcon.setImageResource(quality_icon_2)
                vh.mThirdQualityIcon.setImageResource(quality_icon_3)
                vh.mFourthQualityIcon.setImageResource(quality_icon_4)

                // The whole quality block is hidden only when all four slots are empty.
                val useQualityBlock = quality_icon_1 != 0 || quality_icon_2 != 0 || quality_icon_3 != 0 || quality_icon_4 != 0
                ViewUtils.setViewVisible(vh.mQualitiesBlock, useQualityBlock)
                //endregion

                //region Ratings
                val kinopoisk = (description as? Content)?.kp_rating ?: 0f
                val kinopoiskView = vh.mKinopoisk
                // A missing rating, or any item that is not Content, gives 0f and hides the view.
                if (kinopoisk != 0f) {
                    kinopoiskView.text = mContext.getString(R.string.tv_kinopoisk, kinopoisk)
                    ViewUtils.setViewVisible(kinopoiskView, true)
                } else {
                    ViewUtils.setViewVisible(kinopoiskView, false)
                }

                // IVI
                val iviRating = description.getIviRating()
                val iviRatingView = vh.mIviRating
                // A rating of exactly 0f hides the view.
                if (iviRating != 0f) {
                    val ratingString = description.getIviRating()
                    // Default-locale symbols with a comma forced as the separator and pattern
                    // "0.0" give one decimal digit; 8.34 formats as "8,3".
                    val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
                    decimalFormatSymbols.decimalSeparator = ','
                    val pattern = "0.0"
                    val decimalFormat = DecimalFormat(pattern, decimalFormatSymbols)
                    val ratingDecimal = decimalFormat.format(ratingString)
                    val ratingStringSpannable = SpannableString(ratingDecimal)

                    // The span styles the comma and the digits after it, so "8,3" shows ",3" in
                    // the rating style; the check keeps -1 out of setSpan.
                    val decimalIndex = ratingStringSpannable.toString().indexOf(",")
                    if (decimalIndex > -1) {
                        ratingStringSpannable.setSpan(
                            TextAppearanceSpan(mContext, R.style.ivi_tv_moviecard_rating), decimalIndex,
                            ratingStringSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    iviRatingView.text = ratingStringSpannable
                    ViewUtils.setViewVisible(iviRatingView, true)
                } else {
                    ViewUtils.setViewVisible(iviRatingView, false)
                }
                //endregion

                //region Warning
                val warningView = vh.mWarning
                // Remaining time stays 0, and the warning hidden, unless the item is purchased
                // with a TVOD purchase present and not expired.
                var remainingTime: Long = 0
                if (description.isPurchased) {
                    val options = description.getProductOptions()
                    val tvodPurchase = options?.tvodPurchase
                    if (tvodPurchase != null && !tvodPurchase.expired) {
                        // finish_time minus server time is treated as milliseconds in the
                        // conversion below.
                        remainingTime = tvodPurchase.finish_time - mTime.serverTime
                    }
                }
                // A purchase already past its finish time gives a negative value and also hides
                // the warning.
                if (remainingTime > 0) {
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime).toInt()
                    // 93,600,000 ms is 93,600 s, so days = 1 and hours = (93,600 - 86,400) / 3,600
                    // = 2.
                    val days = seconds / 86400
                    val hours = (seconds - 86400 * days) / 3600
                    val minutes = DateUtils.getMinutes(seconds)
                    val daysText = mStringResourceWrapper.getQuantityString(R.plurals.tvod_day, days, days)
                    val hoursText = mStringResourceWrapper.getQuantityString(R.plurals.tvod_hour, hours, hours)
                    val minutesText = mStringResourceWrapper.getQuantityString(R.plurals.tvod_minute, minutes, minutes)
                    // Both days and hours give the two-part text; exactly 2 days with 0 hours
                    // shows only days; under a day shows hours; under an hour falls through to
                    // minutes.
                    val warningText: String?
                    if (days > 0 && hours > 0) {
                        warningText = mStringResourceWrapper
                            .getString(R.string.tv_vod_warning_2_dimensions, daysText, hoursText)
                    } else if (days > 0) {
                        warningText = mStringResourceWrapper
                            .getString(R.string.tv_vod_warning_1_dimension, daysText)
                    } else if (hours > 0) {
                        warningText = mStringResourceWrapper
                            .getString(R.string.tv_vod_warning_1_dimension, hoursText)
                    } else {
                        warningText = mStringResourceWrapper
                            .getString(R.string.tv_vod_warning_1_dimension, minutesText)
                    }
                    warningView.text = warningText
                    ViewUtils.setViewVisible(warningView, true)
                } else {
                    ViewUtils.setViewVisible(warningView, false)
                }
                //endregion

                if (description.isVideo()) {
                    // Videos never show season info, and show the duration line only when the
                    // duration is positive.
                    ViewUtils.setViewVisible(vh.mSerialInfo, false)
                    if (description.getDurationMinutes() > 0) {
                        ViewUtils.setViewVisible(vh.mMovieInfo, true)
                        vh.mMovieInfo.text = mContext.getString(R.string.tv_vod_movie_time, description.getDurationMinutes())
                    } else {
                        ViewUtils.setViewVisible(vh.mMovieInfo, false)
                    }
                } else {
                    // Non-video items flagged as fake-not-booked hide both info lines.
                    if (description.isFakeNotBooked()) {
                        ViewUtils.setViewVisible(vh.mMovieInfo, false)
                        ViewUtils.setViewVisible(vh.mSerialInfo, false)
                    } else {
                        ViewUtils.setViewVisible(vh.mMovieInfo, false)
                        ViewUtils.setViewVisible(vh.mSerialInfo, true)
                        // With an episode count of 0 the serial info view is shown but keeps
                        // whatever text it already had.
                        if (description.getEpisodeCount() != 0) {
                            val seasonsCountWithoutFakeOrVirtual = description.getSeasonsCountWithoutFakeOrVirtual()
                            // Seasons are preferred; the episode count is shown only when no real
                            // season remains after dropping fake or virtual ones.
                            if (seasonsCountWithoutFakeOrVirtual > 0) {
                                vh.mSerialInfo.text = mContext.resources.getQuantityString(
                                    R.plurals.tv_season, seasonsCountWithoutFakeOrVirtual, seasonsCountWithoutFakeOrVirtual
                                )
                            } else {
                                vh.mSerialInfo.text = mContext.resources.getQuantityString(
                                    R.plurals.tv_episode, description.getEpisodeCount(), description.getEpisodeCount()
                                )
                            }
                        }
                    }
                }

                //region Localizations
                val localizationsTextBuilder = StringBuilder()
                // Appends the language title of each localization that has one; ["Russian",
                // "English"] becomes "Russian, English".
                if (description.getLocalizations() != null) {
                    for (i in description.getLocalizations()!!.indices) {
                        val localization = description.getLocalizations()!![i]
                        if (localization.localizationType != null && localization.localizationType.lang != null
                            && localization.localizationType.lang.title != null
                        ) {
                            localizationsTextBuilder.append(localization.localizationType.lang.title)
                            // The separator follows an entry unless that entry is last in the
                            // list.
                            if (i < description.getLocalizations()!!.size - 1) {
                                localizationsTextBuilder.append(", ")
                            }
                        }
                    }
                }
                val localizationsText = localizationsTextBuilder.toString()
                // Blank text, including no localizations at all, hides the whole localization
                // block.
                if (StringUtils.isBlank(localizationsText)) {
                    ViewUtils.setViewVisible(vh.mLocalizationsBlock, false)
                } else {
                    ViewUtils.setViewVisible(vh.mLocalizationsBlock, true)
                    vh.mLocalizations.text = localizationsText
                }
                //endregion

                //region Subtitles
                val subsTextBuilder = StringBuilder()
                // Only Content carries subtitles; other content shows none.
                val subtitles = (description as? Content)?.subtitles
                if (subtitles != null) {
                    for (i in subtitles.indices) {
                        val subtitleFile = subtitles[i]
                        // A subtitle's own type wins; its localization type is used only when the
                        // subtitle type is null.
                        val lang_type = if (subtitleFile.subtitleType != null) subtitleFile.subtitleType else subtitleFile.localizationType
                        if (lang_type != null && lang_type.lang != null && lang_type.lang.title != null) {
                            subsTextBuilder.append(lang_type.lang.title)
                            if (i < subtitles.size - 1) {
                                subsTextBuilder.append(", ")
                            }
                        }
                    }
                }
                // Joined with the same separator rule as localizations; blank text hides the
                // subtitles block.
                val text = subsTextBuilder.toString()
                if (StringUtils.isBlank(text)) {
                    ViewUtils.setViewVisible(vh.mSubsBlock, false)
                } else {
                    ViewUtils.setViewVisible(vh.mSubsBlock, true)
                    vh.mSubs.text = text
                }
                //endregion
            }
        }
    }

    /**
     * Only casts the holder, which throws ClassCastException for holders of other types; no view
     * state is reset here.
     */
    public override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        viewHolder as DetailsViewHolder
    }
}
