/*
 * Builds one content row showing the title, description, a combined ratings line, the poster and
 * an HD flag, and opens the content's film or serial screen when tapped. The ratings text is
 * assembled once in the constructor, so getView only copies stored values into the row. getView
 * reuses the passed view when it is already a ViewVideoNewPop and creates a new one otherwise.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.spec.ViewVideoNewPop;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemVideoNewPop implements IListItem, View.OnClickListener {
    protected final boolean mIsLast;
    private final String mRatings;
    protected ShortContentInfo mContentInfo;
    protected BaseFragment mFragment;

    public ListItemVideoNewPop(ShortContentInfo contentInfo, boolean isLast, BaseFragment fragment) {
        mContentInfo = contentInfo;
        mIsLast = isLast;
        mFragment = fragment;

        // Each rating is added only when it is above zero, and a single space goes before a part
        // only if something came before it. For example, kp_rating 0, imdb_rating 7.5 and
        // ivi_rating_10 8.1 skip the kinopoisk part, add the IMDb part with no leading space, then
        // add one space and the ivi part. If all three are zero or below, mRatings is an empty
        // string.
        final StringBuilder sb = new StringBuilder();
        if (contentInfo.kp_rating > 0.0f) {
            sb.append(mFragment.getString(R.string.rating_kinopoisk_title)).append(": ").append(contentInfo.getNormalizedRatingKp());
        }
        if (contentInfo.imdb_rating > 0.0f) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(mFragment.getString(R.string.rating_imdb_title)).append(": ").append(contentInfo.getNormalizedRatingImdb());
        }
        if (contentInfo.ivi_rating_10 > 0.0f) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(mFragment.getString(R.string.rating_ivi_title)).append(": ").append(contentInfo.getNormalizedRatingIvi10());
        }
        mRatings = sb.toString();
    }

    @Override
    public void onClick(View v) {
        Utils.showFilmSerial(mContentInfo, mFragment);
    }

    @Override
    public View getView(LayoutInflater inflater, View contentView, boolean autoLoad) {
        final ViewVideoNewPop view;
        if (contentView instanceof ViewVideoNewPop) {
            view = (ViewVideoNewPop) contentView;
        } else {
            view = new ViewVideoNewPop(inflater.getContext());
        }

        // The visibility of view.view follows mIsLast, so only the item flagged as last changes
        // it.
        ViewUtils.setViewVisible(view.view, mIsLast);
        view.textView.setText(mContentInfo.title);
        view.textVideo1.setText(mContentInfo.description);
        view.textVideo3.setText(mRatings);
        view.imageView.setUrl(mContentInfo.poster, R.drawable.default_poster, mContentInfo);
        view.imageView.setIsHd(mContentInfo.hd_available);
        // The listener is set on every bind because a reused view may still hold the listener of
        // the item it showed before.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public int getType() {
        return ListItemType.VIDEO_NEW_POP.ordinal();
    }

    public int getBackground() {
        return R.drawable.title_in_list_back;
    }
}
