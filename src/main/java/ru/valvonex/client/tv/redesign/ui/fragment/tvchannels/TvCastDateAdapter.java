/*
 * Shows one row per day tag in mDays, labelling the first as today and the others by weekday name,
 * and marks the day the presenter reports as selected with a colored strip. The constructor
 * computes all labels once. Binding and the holder's focus and click listeners ask the presenter
 * for the selected and current day tag each time. A click passes the new day to the presenter and
 * then redraws the row that was current before.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.tvchannels;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.Date;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels.TvChannelPresenter;
import ru.valvonex.uikit.UiKitTextView;

public final class TvCastDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    final String[] mDays;
    private final String[] mConvertedDays;
    final TvChannelPresenter mPresenter;

    public TvCastDateAdapter(String[] days, LayoutInflater inflater, TvChannelPresenter presenter) {
        mDays = days;
        mLayoutInflater = inflater;
        mPresenter = presenter;
        // Labels run parallel to mDays: entry i gets the weekday of the shifted current time plus
        // i days, except entry 0, which is always the today string.
        mConvertedDays = new String[mDays.length];
        final Calendar calendar = Calendar.getInstance();
        // current time shifted back by five hours
        calendar.setTime(new Date(System.currentTimeMillis() - 18000000L));
        for (int i = 0; i < mDays.length; i++) {
            if (i==0) {
                mConvertedDays[0] = inflater.getContext().getResources().getString(R.string.today);
            } else {
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes the weekday
                // array from zero; a Wednesday (4) reads entry 3.
                mConvertedDays[i] = inflater.getContext().getResources().getStringArray(R.array.full_week_days)[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            }
            // Advancing on index 0 too keeps the calendar exactly i days ahead when label i is
            // built.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TvCastDateHolder(mLayoutInflater.inflate(R.layout.tv_channel_cast_day, parent, false), mPresenter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Selection is checked by day tag on every bind, so a rebind after onDayClicked moves the
        // strip to the new day.
        if (mPresenter.isDaySelected(mDays[position])) {
            ((TvCastDateHolder) holder).mStrip.setBackgroundResource(R.color.axum);
        } else {
            ((TvCastDateHolder) holder).mStrip.setBackgroundResource(0);
        }
        ((TvCastDateHolder) holder).mDate.setText(mConvertedDays[position]);
    }

    @Override
    public int getItemCount() {
        return mDays.length;
    }

    public final class TvCastDateHolder extends RecyclerView.ViewHolder {

        TvChannelPresenter mTvChannelPresenter;
        ImageView mStrip;
        UiKitTextView mDate;

        public TvCastDateHolder(View itemView, TvChannelPresenter presenter) {
            super(itemView);
            mTvChannelPresenter = presenter;
            mStrip = (ImageView) itemView.findViewById(R.id.strip);
            // While focused the strip shows the focus color; on focus loss it goes back to the
            // selected or empty background, by the same rule binding uses.
            itemView.setOnFocusChangeListener((view, hasFocus) -> {
                mStrip.setBackgroundResource(hasFocus
                        ? R.color.madrid
                        : (mPresenter.isDaySelected(mDays[(getAdapterPosition())])
                            ? R.color.axum
                            : 0));
            });
            itemView.setOnClickListener(view -> {
                int position = -1;
                // Linear search for the row holding the presenter's current day tag; position
                // stays -1 if no tag matches.
                for(int i = 0; i < mDays.length; i++) {
                    if (mPresenter.getCurrentDayTag().equals(mDays[i])) {
                        position = i;
                        break;
                    }
                }
                // Clicking the current day does nothing. Otherwise the presenter is told first, so
                // the rebind of the old row sees the new selection and clears its strip.
                if (position != getAdapterPosition()) {
                    final String daySelected = mDays[getAdapterPosition()];
                    mTvChannelPresenter.onDayClicked(daySelected);
                    notifyItemChanged(position);
                }
            });
            mDate = (UiKitTextView) itemView.findViewById(R.id.day_tag);
        }
    }
}
