package ru.valvonex.client.tv.ui.components.moviedetail.seasons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.R;
import ru.valvonex.client.arch.model.LoadingModel;
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.tv.ui.base.loading.LoadingArrayObjectAdapter;
import ru.valvonex.client.tv.ui.components.moviedetail.actions.MovieDetailActionsPresenterSelector;
import ru.valvonex.client.tv.ui.components.moviedetail.details.ActionsItemBridgeAdapter;
import ru.valvonex.client.tv.ui.components.presenter.moviedetail.LocalEpisodeViewPresenter;
import ru.valvonex.uikit.tabs.UiKitTabPage;

/**
 * Tab page showing a row of episodes above a row of action buttons. Each row's view holder is
 * placed straight into a container of the inflated layout and bound to its own bridge adapter.
 */
public abstract class BaseEpisodePage extends UiKitTabPage {
    public final BaseOnItemViewClickedListener mBaseOnItemViewClickedListener;
    private final List<Presenter.ViewHolderTask> mRunningFadeAnimations = new ArrayList<>();

    public final View mView;
    public final ViewGroup mEpisodesContainer;
    public final ViewGroup mButtonsContainer;
    public final LoadingArrayObjectAdapter mEpisodesAdapter;
    public final int mId;

    public final ActionsItemBridgeAdapter.OnActionClickedListener mOnActionClickedListener;

    public BaseEpisodePage(@NonNull final Context context,
                           @AttrRes int attr,
                           @DrawableRes int sectionIcon,
                           BaseOnItemViewClickedListener baseOnItemViewClickedListener,
                           ActionsItemBridgeAdapter.OnActionClickedListener onActionClickedListener,
                           final int tabId) {
        mBaseOnItemViewClickedListener = baseOnItemViewClickedListener;
        mOnActionClickedListener = onActionClickedListener;

        // LoadingModel items get the loading presenter. The Object.class entry catches every other
        // item, so all episodes go to LocalEpisodeViewPresenter.
        final ClassPresenterSelector classPresenterSelector = new ClassPresenterSelector();
        classPresenterSelector.addClassPresenterSelector(LoadingModel.class, new LoadingPresenterSelector(context));
        classPresenterSelector.addClassPresenter(Object.class, new LocalEpisodeViewPresenter(context, new ResourcesWrapperImpl(() -> context, () -> context.getResources())));

        final LoadingArrayObjectAdapter episodesAdapter = new LoadingArrayObjectAdapter(classPresenterSelector, "episode", 5);
        mEpisodesAdapter = episodesAdapter;

        MovieDetailActionsPresenterSelector actionsPresenterSelector = new MovieDetailActionsPresenterSelector();
        // Set before the selector is handed to the adapter, so every action presenter it yields
        // sees mIsTwoLines as true.
        actionsPresenterSelector.mIsTwoLines = true;

        final ArrayObjectAdapter actionAdapter = new ArrayObjectAdapter(actionsPresenterSelector);

        // Inflated without a parent, so the root gets no layout params here. It is exposed only
        // through getView.
        final View view = LayoutInflater.from(context).inflate(R.layout.episodes_button_list, null);
        mEpisodesContainer = view.findViewById(R.id.episodes_container);
        mButtonsContainer = view.findViewById(R.id.buttons_container);

        DefaultListRowPresenter episodesDefaultListRowPresenter = new DefaultListRowPresenter();
        ListRowPresenter.ViewHolder rowViewHolder = (ListRowPresenter.ViewHolder) episodesDefaultListRowPresenter.createRowViewHolder(mEpisodesContainer);
        // Must be set before the adapter is attached below. EpisodeItemBridgeAdapter reads this
        // listener at bind time, and items bound earlier would get no click handler.
        rowViewHolder.setOnItemViewClickedListener(mBaseOnItemViewClickedListener);
        EpisodeItemBridgeAdapter episodesBridgeAdapter = new EpisodeItemBridgeAdapter(episodesAdapter, rowViewHolder);
        addRowViewContainer(rowViewHolder, mEpisodesContainer, episodesBridgeAdapter);

        DefaultListRowPresenter buttonsDefaultListRowPresenter = new DefaultListRowPresenter();
        ListRowPresenter.ViewHolder buttonsRowViewHolder = (ListRowPresenter.ViewHolder) buttonsDefaultListRowPresenter.createRowViewHolder(mButtonsContainer);
        ActionsItemBridgeAdapter buttonsBridgeAdapter = new ActionsItemBridgeAdapter(mOnActionClickedListener);
        buttonsBridgeAdapter.setAdapter(actionAdapter);
        addRowViewContainer(buttonsRowViewHolder, mButtonsContainer, buttonsBridgeAdapter);

        mView = view;
        // The root view carries tabId, boxed as an Integer, as its tag.
        mView.setTag(tabId);
        mId = tabId;
    }

    @Override
    public final View getView() {
        return mView;
    }

    /**
     * Adds the row view to its container and binds the row's grid to the given adapter. Clipping
     * is turned off on the container so item content drawn past the row bounds is not cut.
     */
    private void addRowViewContainer(@NonNull ListRowPresenter.ViewHolder rowViewHolder, @NonNull ViewGroup rowContainer, @NonNull ItemBridgeAdapter itemBA) {
        rowContainer.addView(rowViewHolder.view);
        rowContainer.setClipChildren(false);
        rowContainer.setClipToPadding(false);
        RecyclerView recyclerView = rowViewHolder.getGridView();
        // With no animator, item inserts, removals and changes appear at once.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(itemBA);
    }
}
