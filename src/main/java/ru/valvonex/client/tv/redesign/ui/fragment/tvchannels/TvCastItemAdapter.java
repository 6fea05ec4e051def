/*
 * Displays a fixed array of broadcasts, one row each, with title, category, start time and an
 * on-air icon. Binding takes the cast at that position and asks the presenter whether it is on
 * air. It formats the start time by parsing the string as ISO 8601 and rendering hours and
 * minutes. Holders only cache their views and swap the row background on focus; this adapter
 * handles no clicks.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.tvchannels;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels.TvChannelPresenter;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ViewUtils;

public final class TvCastItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row count and contents come straight from this array, which the adapter never modifies.
     */
    private final TvCast[] mTvCasts;
    private final TvChannelPresenter mTvChannelPresenter;
    private final LayoutInflater mLayoutInflater;

    public TvCastItemAdapter(TvCast[] tvCasts, TvChannelPresenter tvChannelPresenter,
                             LayoutInflater inflater) {
        mTvCasts = tvCasts;
        mTvChannelPresenter = tvChannelPresenter;
        mLayoutInflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TvChannelCastItemHolder(mLayoutInflater.inflate(R.layout.tv_channel_cast_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final TvCast tvCast = mTvCasts[position];
        String title = tvCast.title;
        String category = tvCast.category;
        String start = tvCast.start;
        // Asked on every bind, so the icon matches the presenter's answer at the moment the row is
        // drawn or redrawn.
        boolean iconOnAir = mTvChannelPresenter.isCastOnAir(tvCast);

        ((TvChannelCastItemHolder) holder).mCastName.setText(title);
        ((TvChannelCastItemHolder) holder).mCastGenre.setText(category);
        ((TvChannelCastItemHolder) holder).mCastTime.setText(DateUtils.formatHoursMinutesDate(DateUtils.parseIso8601Date(start)));
        // The on-air icon's visibility is set on every bind in either direction, so a recycled row
        // never keeps the icon state of a cast it showed before.
        ViewUtils.setViewVisible(((TvChannelCastItemHolder) holder).mIconOnAir, iconOnAir);
    }

    @Override
    public int getItemCount() {
        return mTvCasts.length;
    }

    final static class TvChannelCastItemHolder extends RecyclerView.ViewHolder {

        final UiKitTextView mCastName;
        final UiKitTextView mCastGenre;
        final UiKitTextView mCastTime;
        final ImageView mIconOnAir;

        public TvChannelCastItemHolder(View view) {
            super(view);
            mCastName = (UiKitTextView) view.findViewById(R.id.tv_cast_name);
            mCastGenre = (UiKitTextView) view.findViewById(R.id.tv_cast_genre);
            mCastTime = (UiKitTextView) view.findViewById(R.id.tv_cast_time);
            mIconOnAir = (ImageView) view.findViewById(R.id.icon_on_air);

            // Uses the same focus color as the day list; passing 0 removes the background entirely
            // rather than setting a color.
            view.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    v.setBackgroundResource(R.color.madrid);
                } else {
                    v.setBackgroundResource(0);
                }
            });
        }
    }
}
