/*
 * Fills broad poster cards for purchased content: poster, title, metadata line, a details line,
 * and a status badge whose text and style depend on the purchase type. Details show the season
 * name on the finish-purchase screen for videos from a compilation, otherwise episode/season or
 * duration text. The badge text comes from pre-order state for EST purchases and from rental
 * timing for TVOD purchases; its style is picked separately from the same product options.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.userlists;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.BroadPosterEvenCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Content;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.DateUtils;

public final class PurchasedContentCardPresenter extends BaseCardPresenter {
    /**
     * Supplies the localized strings used for metadata, season names and badge texts.
     */
    private final StringResourceWrapper mStrings;
    /**
     * Set per instance at construction; when true, compilation videos show a season name in place
     * of the usual details line.
     */
    private final boolean mIsFinishPurchaseScreen;

    public PurchasedContentCardPresenter(Context context, StringResourceWrapper strings, boolean isFinishPurchaseScreen) {
        super(context);
        mStrings = strings;
        mIsFinishPurchaseScreen = isFinishPurchaseScreen;
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup viewHolder) {
        Content content = (Content) item;
        BroadPosterEvenCardView cardView = (BroadPosterEvenCardView) viewHolder;
        String strPeriod = null;
        String strBadge = null;
        cardView.loadImage(content.getPosterUrl("/128x196/"));
        cardView.setTitle(content.getContentTitle());
        cardView.setSubtitle(ContentUtils.getMetaInfoWithOneGenreString(mStrings, content));

        if (mIsFinishPurchaseScreen && content.isVideoFromCompilation()) {
            String seasonName = content.getSeasonTitle();
            // A missing or empty season title falls back to the bindings_poster_season string
            // formatted with the season number.
            if (TextUtils.isEmpty(seasonName)) {
                seasonName = mStrings.getString(R.string.bindings_poster_season, content.getSeason());
            }
            strPeriod = seasonName;
        } else {
            strPeriod = ContentUtils.getEpisodeSeasonRestrictOrDurationRestrictString(mStrings, content);
        }
        cardView.setDetails(strPeriod);


        // Collections never get badge text, but the style below is still chosen from their product
        // options.
        if (!content.isCollection()) {
            final ProductOptions purchaseOptions = content.getProductOptions();
            if (purchaseOptions != null) {
                if (purchaseOptions.hasEstPurchase()) {
                    // An EST purchase gets the pre-order badge only for pre-orderable content;
                    // otherwise the badge text stays null.
                    strBadge = content.isPreorderable() ? mStrings.getString(R.string.content_preorder) : null;
                } else if (purchaseOptions.hasTvodPurchase()) {
                    final IviPurchase tvod = purchaseOptions.getTvodPurchase();
                    // A first_watch_time above zero means viewing has begun, so the badge shows
                    // the watch deadline with hour, minute, day and month.
                    final boolean is_started_watch = tvod.first_watch_time > 0;
                    if (is_started_watch) {
                        final SimpleDateFormat current_day_format = new SimpleDateFormat("HH:mm dd.MM", DateUtils.RU_LOCALE);
                        strBadge = mStrings.getString(R.string.watch_till, DateUtils.formatDate(current_day_format, tvod.finish_time));
                    } else {
                        // Not started yet: if finish_time falls before now plus 24 hours, the
                        // badge shows the time as well; for example, a rental ending in 10 hours
                        // gets "HH:mm dd.MM", one ending in three days gets "dd.MM" only.
                        final Calendar next_day = Calendar.getInstance();
                        next_day.add(Calendar.HOUR_OF_DAY, 24);
                        if (tvod.finish_time < next_day.getTimeInMillis()) {
                            final SimpleDateFormat current_day_format = new SimpleDateFormat("HH:mm dd.MM", DateUtils.RU_LOCALE);
                            strBadge = mStrings.getString(R.string.rent_till, DateUtils.formatDate(current_day_format, tvod.finish_time));
                        } else {
                            final SimpleDateFormat current_day_format = new SimpleDateFormat("dd.MM", DateUtils.RU_LOCALE);
                            strBadge = mStrings.getString(R.string.rent_till, DateUtils.formatDate(current_day_format, tvod.finish_time));
                        }
                    }
                }
            }
        }
        // The style is default without product options, paid for EST, and error for TVOD, checked
        // in that order, so EST wins when both exist.
        int style = R.style.broad_poster_status_default;
        final ProductOptions purchaseOptions = content.getProductOptions();
        if (purchaseOptions != null) {
            if (purchaseOptions.hasEstPurchase()) {
                style = R.style.broad_poster_status_paid;
            } else if (purchaseOptions.hasTvodPurchase()) {
                style =  R.style.broad_poster_status_error;
            }
        }
        // Called even when strBadge is null, so the card always receives the chosen style.
        cardView.setTextBadge(strBadge, style);
    }

    @Override
    public ViewGroup onCreateView() {
        return new BroadPosterEvenCardView(mContext);
    }

    @Override
    public void onUnbindViewHolder(ViewGroup viewHolder) {
        BroadPosterEvenCardView card = (BroadPosterEvenCardView) viewHolder;
        // Cleanup is left to the card's own unbind method.
        card.unbind();
    }
}
