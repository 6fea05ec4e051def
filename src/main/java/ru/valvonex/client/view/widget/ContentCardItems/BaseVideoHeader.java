/*
 * Fills a content card header (poster, title with optional original title, rating badges, HD and
 * age labels, blockbuster icon) from one ShortContentInfo. Subclasses choose the holder type H.
 * initHolder must run on the inflated view before setHeader, because setHeader writes only into
 * the views initHolder looked up and configured. updateData just swaps the stored info, so nothing
 * changes on screen until setHeader runs again. Poster clicks go to this object's onClick, which
 * subclasses must supply, since the class declares View.OnClickListener without implementing it.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.CustomFont;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.RatingTextView;
import ru.valvonex.client.view.widget.RobotoTextView;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public abstract class BaseVideoHeader<H extends BaseVideoHeader.VideoHeaderHolder> implements IListItem, View.OnClickListener {
    protected final MainFragment mFragment;
    protected ShortContentInfo mShortContentInfo;

    protected BaseVideoHeader(MainFragment fragment, ShortContentInfo shortContentInfo) {
        this.mFragment = fragment;
        mShortContentInfo = shortContentInfo;
    }

    protected void initHolder(H holder, View view) {
        holder.asyncImageView = view.findViewById(R.id.image);
        holder.titleText = view.findViewById(R.id.title_text_header);

        // Tablets get the Regular weight for the title, every other device gets Light.
        holder.titleText.setTextStyle(BaseUtils.isTablet() ? CustomFont.ROBOTO.Regular : CustomFont.ROBOTO.Light);
        holder.titleTextIcon = view.findViewById(R.id.title_text_header_icon);

        holder.curInfoText = view.findViewById(R.id.cur_info_text_header);
        holder.ratingKp = view.findViewById(R.id.rating_kp);
        // Each rating view gets its source type once here, so setHeader only has to pass a number.
        holder.ratingKp.setType(RatingTextView.Type.KINOPOISK);
        holder.ratingImdb = view.findViewById(R.id.rating_imdb);
        holder.ratingImdb.setType(RatingTextView.Type.IMDB);
        holder.ratingtIvi = view.findViewById(R.id.rating_ivi);
        holder.ratingtIvi.setType(RatingTextView.Type.IVI);
        holder.hd = view.findViewById(R.id.hd);
        holder.restrict = view.findViewById(R.id.restrict);
        holder.mainHeader = view.findViewById(R.id.main_header);
        // Only the poster is wired to this object's click handler; the other header views get no
        // listener here.
        holder.asyncImageView.setOnClickListener(this);
    }

    protected void setHeader(H holder) {
        // One flag drives both the HD overlay on the poster and the separate "HD" label further
        // down, so the two always agree.
        final boolean isHD = mShortContentInfo != null && mShortContentInfo.hd_available;

        holder.asyncImageView.setIsHd(isHD);
        // The same info yields two poster URLs, one built with the grid suffix string and one with
        // the list suffix string.
        holder.asyncImageView.setUrl(
                mShortContentInfo.getPoster(mFragment.getString(R.string.poster_suffix_grid)),
                mShortContentInfo.getPoster(mFragment.getString(R.string.poster_suffix_list)),
                R.drawable.default_poster);

        if (!TextUtils.isEmpty(mShortContentInfo.orig_title)) {
            // Example: title "Solaris" and original "Solyaris" give "Solaris — Solyaris"; both
            // spans run from index 7 (the title length) to the end, so the dash and original title
            // are smaller and gray while the title keeps the view's style.
            SpannableString span = new SpannableString(mShortContentInfo.title + " — " + mShortContentInfo.orig_title);
            span.setSpan(new AbsoluteSizeSpan(mFragment.getDimensionPixelSize(R.dimen.film_serial_cur_text)), mShortContentInfo.title.length(), span.length(), 0);
            span.setSpan(new ForegroundColorSpan(mFragment.getColor(R.color.text_title_gray)), mShortContentInfo.title.length(), span.length(), 0);
            holder.titleText.setText(span);
        } else {
            holder.titleText.setText(mShortContentInfo.title);
        }

        // On a landscape tablet with a separate icon view, the blockbuster mark goes there;
        // otherwise it is the title's right compound drawable. Passing 0 clears it, so a reused
        // view never keeps an old icon.
        if (holder.titleTextIcon != null && BaseUtils.isTablet() && BaseUtils.isLand()) {
            holder.titleTextIcon.setBackgroundResource(mShortContentInfo.hasBlockbuster() ? R.drawable.icon_profile_blockbuster : 0);
        } else {
            holder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, mShortContentInfo.hasBlockbuster() ? R.drawable.icon_profile_blockbuster : 0, 0);
        }
        holder.curInfoText.setText(ContentUtils.getTitleString(mFragment.getActivity(), mShortContentInfo));

        holder.ratingKp.setRating(mShortContentInfo.kp_rating);
        // A rating of 0 is treated as missing and hides its badge; the same rule holds for all
        // three sources.
        holder.ratingKp.setVisibility(mShortContentInfo.kp_rating == 0 ? View.GONE : View.VISIBLE);

        holder.ratingImdb.setRating(mShortContentInfo.imdb_rating);
        holder.ratingImdb.setVisibility(mShortContentInfo.imdb_rating == 0 ? View.GONE : View.VISIBLE);

        holder.ratingtIvi.setRating(mShortContentInfo.ivi_rating_10);
        holder.ratingtIvi.setVisibility(mShortContentInfo.ivi_rating_10 == 0 ? View.GONE : View.VISIBLE);

        if (isHD) {
            holder.hd.setText("HD");
            holder.hd.setVisibility(View.VISIBLE);
        } else {
            holder.hd.setVisibility(View.GONE);
        }

        // Only a positive restrict value shows the age label; 0 or less hides it.
        if (mShortContentInfo.restrict > 0) {
            holder.restrict.setText(mShortContentInfo.getRestrictText());
            holder.restrict.setVisibility(View.VISIBLE);
        } else {
            holder.restrict.setVisibility(View.GONE);
        }

        // Content with no free option gets a blue title, content with a free option gets black.
        if (!mShortContentInfo.hasFree()) {
            holder.titleText.setTextColor(mFragment.getColor(R.color.text_blue));
        } else {
            holder.titleText.setTextColor(mFragment.getColor(android.R.color.black));
        }
    }

    public void updateData(ShortContentInfo shortContentInfo) {
        mShortContentInfo = shortContentInfo;
    }


    /**
     * Plain view cache filled by initHolder; subclasses extend it through H to add their own
     * views.
     */
    public static class VideoHeaderHolder {
        public AsyncImageViewLinear asyncImageView;
        public RobotoTextView titleText;
        public ImageView titleTextIcon;
        public TextView curInfoText;
        public RatingTextView ratingKp, ratingImdb, ratingtIvi;
        public TextView hd;
        public TextView restrict;

        public View mainHeader;
    }
}
