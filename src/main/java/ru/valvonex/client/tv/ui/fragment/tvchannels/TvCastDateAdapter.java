/*
 * Shows a row of day tabs for a TV schedule and reports the chosen day to a TvChannelPresenter.
 * Two arrays share indices. The first holds the tags passed in, which are matched against the
 * presenter and sent back on focus or click. The second holds the labels, built once in the
 * constructor from the device clock.
 */
package ru.valvonex.client.tv.ui.fragment.tvchannels;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenter;
import ru.valvonex.uikit.UiKitTextView;

public class TvCastDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String[] mDays;
    /**
     * Labels are fixed at construction; they do not follow a later change of date.
     */
    public final String[] mConvertedDays;
    public final LayoutInflater mLayoutInflater;
    public final TvChannelPresenter mPresenter;

    public TvCastDateAdapter(String[] dates, LayoutInflater layoutInflater, TvChannelPresenter presenter) {
        mDays = dates;
        mLayoutInflater = layoutInflater;
        mPresenter = presenter;

        Resources r = layoutInflater.getContext().getResources();

        String[] days = new String[dates.length];
        Calendar calendar = Calendar.getInstance();
        // Day labels are computed from the current time shifted back by five hours
        calendar.setTime(new Date(System.currentTimeMillis() - 5 * 60 * 60 * 1000));
        for (int i = 0; i < dates.length; i++) {
            // Position 0 always gets the fixed string, but the calendar still advances on it, so
            // position i names the weekday i days after the shifted start time.
            if (i == 0) {
                days[0] = r.getString(R.string.tv_cast_date);
            } else {
                String[] weekDays = r.getStringArray(R.array.full_week_days);
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the array
                // needs seven entries starting with Sunday; a Wednesday gives 4 and index 3.
                days[i] = weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            }
            calendar.add(Calendar.DATE, 1);
        }
        mConvertedDays = days;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TvCastDateHolder(mLayoutInflater.inflate(R.layout.item_tv_cast_date, parent, false),
                mPresenter);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String dayTag = mDays[position];
        // Both branches are needed because holders are reused: without clearing to 0, a recycled
        // tab would keep the highlight of the day it showed before.
        if (mPresenter.isDaySelected(dayTag)) {
            ((TvCastDateHolder) holder).mStrip.setBackgroundResource(R.color.fading_episode);
        } else {
            ((TvCastDateHolder) holder).mStrip.setBackgroundResource(0);
        }
        ((TvCastDateHolder) holder).bind(mConvertedDays[position]);
    }

    @Override
    public final int getItemCount() {
        return mDays.length;
    }

    public class TvCastDateHolder extends RecyclerView.ViewHolder {

        public final TvChannelPresenter mTvChannelPresenter;
        public final View mStrip;
        public final UiKitTextView mDate;

        public TvCastDateHolder(View itemView, TvChannelPresenter presenter) {
            super(itemView);
            mTvChannelPresenter = presenter;
            mStrip = itemView.findViewById(R.id.day_strip);
            mDate = itemView.findViewById(R.id.date);
            // Gaining focus selects the day just as a click does.
            itemView.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    mTvChannelPresenter.onDayClicked(mDays[getBindingAdapterPosition()]);
                }
            });
            itemView.setOnClickListener(v -> mTvChannelPresenter.onDayClicked(mDays[getBindingAdapterPosition()]));
        }

        void bind(String date) {
            mDate.setText(date);
        }
    }

    /**
     * Returns the first index whose tag equals the presenter's current day tag, or -1 if none
     * does; with tags [t0, t1, t2] and t1 current, it returns 1.
     */
    public final int getPreviousActivePosition() {
        for (int i = 0; i < mDays.length; i++) {
            if (mPresenter.getCurrentDayTag().equals(mDays[i])) {
                return i;
            }
        }
        return -1;
    }
}
