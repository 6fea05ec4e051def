/*
 * Fills the nested grid of episodes for one season card and looks up each episode through the
 * presenter by its season position and episode position. The season position is not stored. It is
 * read from the parent season holder on every bind, count and click, so setHolder must be called
 * whenever that holder is rebound. Each episode holder carries the presenter, the parent holder
 * and the view model as extra data. Its static click listener uses them to find the clicked
 * episode and hand it to the view model's purchase-or-play flow once version info is available.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialFilmSerialCardEpisodeLayoutBinding;
import ru.valvonex.client.databinding.MaterialFilmSerialCardEpisodesLayoutBinding;
import ru.valvonex.client.material.presenter.filmserialcard.EpisodesPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.image.callbacks.ApplyImageToViewCallback;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.value.VersionInfo;

public class EpisodesAdapter extends BasePresentableAdapter<EpisodesPresenter, MaterialFilmSerialCardEpisodeLayoutBinding> {

    private static final String KEY_PARENT_HOLDER = "parent_holder";
    private static final String KEY_VIEW_MODEL = "view_model";
    private final MainActivityViewModel mViewModel;
    /**
     * This is the holder of the season card the grid sits in. Its adapter position selects the
     * season for every presenter lookup, and setHolder replaces it.
     */
    private BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding> mParentHolder;

    public EpisodesAdapter(MainActivityViewModel viewModel, EpisodesPresenter displayablePresenter,
            BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding> parentHolder) {
        super(displayablePresenter);
        mViewModel = viewModel;
        mParentHolder = parentHolder;
    }

    @Override
    public BindingViewHolder<MaterialFilmSerialCardEpisodeLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<MaterialFilmSerialCardEpisodeLayoutBinding> holder = super.onCreateViewHolder(parent, viewType);
        final MaterialFilmSerialCardEpisodeLayoutBinding layoutBinding = holder.LayoutBinding;
        // The listener is created once per holder and reads the holder's current extras when
        // clicked.
        layoutBinding.button.setOnClickListener(new EpisodeOnClickListener(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<MaterialFilmSerialCardEpisodeLayoutBinding> holder, int position) {
        holder.setPresenter(mPresenter);
        // These extras are written on every bind because episode holders may come from a pool
        // shared across season grids. A holder must carry the parent and view model of whichever
        // grid bound it last.
        holder.setExtraData(KEY_PARENT_HOLDER, mParentHolder);
        holder.setExtraData(KEY_VIEW_MODEL, mViewModel);
        final MaterialFilmSerialCardEpisodeLayoutBinding layoutBinding = holder.LayoutBinding;
        // The old thumbnail is cleared before the load, so a reused view does not show another
        // episode's image until the callback applies the new one.
        layoutBinding.pictureView.setImageDrawable(null);
        // The season index is the parent holder's current adapter position, read fresh on each
        // bind.
        final int parentAdapterPosition = mParentHolder.getAdapterPosition();
        mPresenter.applyContinueWatchProgress(layoutBinding.continueWatchProgressBar, parentAdapterPosition, position);
        mPresenter.loadEpisodeThumbImage(parentAdapterPosition, position, new ApplyImageToViewCallback(layoutBinding.pictureView));
        // Whether the paid badge shows depends only on the season, not on the episode.
        ViewUtils.setViewVisible(layoutBinding.paidBadge, mPresenter.getPaidBadgeVisibility(parentAdapterPosition));
        layoutBinding.serialTitle.setText(mPresenter.getEpisodeTitle(parentAdapterPosition, position));
        layoutBinding.serialNumber.setText(mPresenter.getEpisodeNumber(holder.itemView.getContext().getResources(), parentAdapterPosition, position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material_film_serial_card_episode_layout;
    }

    @Override
    public int getItemCount() {
        // The count follows the season the parent holder is bound to right now. It changes when
        // setHolder supplies a holder at another position.
        return mPresenter.getEpisodesCount(mParentHolder.getAdapterPosition());
    }

    /**
     * The season adapter calls this on every season bind and then triggers a full refresh.
     */
    public void setHolder(BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding> parentHolder) {
        mParentHolder = parentHolder;
    }

    private static class EpisodeOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<MaterialFilmSerialCardEpisodeLayoutBinding> mHolder;

        private EpisodeOnClickListener(BindingViewHolder<MaterialFilmSerialCardEpisodeLayoutBinding> holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View view) {
            final EpisodesPresenter presenter = (EpisodesPresenter) mHolder.getPresenter();
            // The view model and parent holder come from the holder's extras, set in
            // onBindViewHolder, because the static listener has no reference to the adapter.
            final MainActivityViewModel viewModel = (MainActivityViewModel) mHolder.getExtraData(KEY_VIEW_MODEL);
            final BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding> parentHolder = (BindingViewHolder<MaterialFilmSerialCardEpisodesLayoutBinding>) mHolder.getExtraData(KEY_PARENT_HOLDER);
            // Both adapter positions are read inside the callback, when version info arrives, not
            // at the moment of the click.
            viewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, @NonNull final VersionInfo versionInfo) {
                    viewModel.purchaseOrPlay(appVersion, versionInfo,
                                   presenter.getFullContentInfo(),
                                   presenter.getEpisodeVideo(parentHolder.getAdapterPosition(), mHolder.getAdapterPosition()),
                                   true, presenter.makeGrootContentContext());

                }
            });
        }

    }
}
