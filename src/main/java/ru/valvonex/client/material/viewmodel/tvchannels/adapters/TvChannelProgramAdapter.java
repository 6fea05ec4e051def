/*
 * Shows the TV programme list for one category, taking both the row count and each row's data from
 * the shared player presenter under the current tag. Each bound row gets its start time, title and
 * category. A row whose programme is on air also gets a progress bar, an on-air icon and
 * full-strength text colours, while other rows are dimmed. Calling setCurrentTag switches the key
 * and rebinds every row against it.
 */
package ru.valvonex.client.material.viewmodel.tvchannels.adapters;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.TvChannelProgramItemBinding;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.player.TvChannelPlayerPresenter;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.utils.ViewUtils;

public final class TvChannelProgramAdapter extends BasePresentableAdapter<TvChannelPlayerPresenter, TvChannelProgramItemBinding> {

    private final TimeProvider mTimeProvider;
    private String mCurrentTag;

    public TvChannelProgramAdapter(final TvChannelPlayerPresenter presenter, final String tag) {
        super(presenter);
        // This one time source feeds the start-time formatting, the on-air check and the progress
        // value, so all three agree for a given row.
        mTimeProvider = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent.serverTimeSynchronizer();
        mCurrentTag = tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tv_channel_program_item;
    }

    @Override
    public int getItemCount() {
        // The count is asked for under the same tag that onBindViewHolder uses, so after
        // setCurrentTag the count and the rows come from the same key.
        return mPresenter.getCount(mCurrentTag);
    }

    @Override
    public BindingViewHolder<TvChannelProgramItemBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<TvChannelProgramItemBinding> holder, final int position) {
        final BindingViewHolder<TvChannelProgramItemBinding> vhh = holder;
        vhh.mPresenter = mPresenter;
        final Resources resources = vhh.itemView.getContext().getResources();

        final TvCast tvProgram = mPresenter.getTvProgram(mCurrentTag, position);
        // A null programme leaves the recycled row untouched, so it keeps whatever text and
        // colours it showed before.
        if (tvProgram != null) {
            vhh.LayoutBinding.timeText.setText(TvChannelsUtils.formatStartTime(mTimeProvider, tvProgram.start));
            vhh.LayoutBinding.titleText.setText(tvProgram.title);
            vhh.LayoutBinding.subtitleText.setText(tvProgram.category);
            final boolean isOnAir = TvChannelsUtils.isOnAir(mTimeProvider, tvProgram);
            // Progress is written only for on-air rows; for other rows the bar keeps a stale value
            // but is hidden just below.
            if (isOnAir) {
                vhh.LayoutBinding.progressBar.setProgress(TvChannelsUtils.calculateProgress(mTimeProvider, tvProgram));
            }
            // Off air, the icon becomes INVISIBLE, which in Android still reserves its space,
            // while the progress bar takes the helper's default hidden state.
            ViewUtils.setViewVisible(vhh.LayoutBinding.iconOnAir, isOnAir, View.INVISIBLE);
            ViewUtils.setViewVisible(vhh.LayoutBinding.progressBar, isOnAir);
            // Both colour pairs are chosen on every bind, so a recycled row that was on air is
            // reset to the dimmed colours when reused for a past programme.
            final int mainTextColor = resources.getColor(isOnAir ? R.color.sofia : R.color.sofia_opacity_50);
            final int subtitleTextColor = resources.getColor(isOnAir ? R.color.axum : R.color.axum_opacity_50);
            vhh.LayoutBinding.timeText.setTextColor(mainTextColor);
            vhh.LayoutBinding.titleText.setTextColor(mainTextColor);
            vhh.LayoutBinding.subtitleText.setTextColor(subtitleTextColor);
        }
    }

    public void setCurrentTag(final String tag) {
        mCurrentTag = tag;
        // A full refresh is used because the tag change alters both the count and every row at
        // once.
        notifyDataSetChanged();
    }
}
