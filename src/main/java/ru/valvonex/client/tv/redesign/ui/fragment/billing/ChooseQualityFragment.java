/*
 * Shows a rows screen for choosing a quality for one content item, with the fragment acting as the
 * view of an injected presenter. The content is carried in the fragment arguments: newInstance
 * writes it, and initializeDaggerComponent reads it back to build the component that injects
 * mChooseQualityPresenter. Lifecycle hooks are forwarded to the presenter: attach sets its view,
 * start starts it, stop disposes it and detach unbinds it. The presenter calls back through the
 * view methods to put a title row at index 0, loading stub rows and quality rows on screen, and
 * card clicks go back to it as quality clicks.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.billing;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.fragment.app.Fragment;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.tv.di.billing.ChooseQualityModule;
import ru.valvonex.client.tv.di.billing.DaggerChooseQualityComponent;
import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalQualityModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.ChooseQualityPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.billing.ChooseQualityView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.billing.QualityViewPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.components.presenter.common.LoadingViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item.CustomHeaderItem;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item.StubHeaderItem;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.CustomListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.title.TitleRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.title.TitleRowPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseRowsFragment;
import ru.valvonex.client.utils.PersistCacheUtils;
import ru.valvonex.db.PersistCache;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.view.interfaces.BackPressHandler;

public final class ChooseQualityFragment extends BaseRowsFragment implements ChooseQualityView, BackPressHandler {

    @Inject
    public ChooseQualityPresenter mChooseQualityPresenter;

    /**
     * A single title row is kept for the fragment's whole life; addTitleRow overwrites its title
     * and subtitle and adds it again instead of creating a new row.
     */
    private final TitleRow mTitleRow = new TitleRow();

    /**
     * The concrete class name is stored under "class", and the content itself under
     * "content_info", which is the key initializeDaggerComponent reads back.
     */
    public static Fragment newInstance(final IContent content) {
        final Bundle bundle = new Bundle();
        bundle.putString("class", content.getClass().getName());
        PersistCache.writeToArgs(content, bundle, content.getClass(), "content_info");

        final ChooseQualityFragment fragment = new ChooseQualityFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void addPresenterSelectors() {
        // Row presenters are chosen by row class and card presenters by item class, so
        // LoadingModel stubs and LocalQualityModel items in the same card selector get different
        // views.
        addRowPresenterSelector(ListRow.class, new CustomListRowPresenter());
        addRowPresenterSelector(TitleRow.class, new TitleRowPresenter());
        addCardPresenterSelector(LoadingModel.class, new LoadingViewPresenter(getContext(), 2, 2.538f, true));
        addCardPresenterSelector(LocalQualityModel.class, new QualityViewPresenterSelector(getContext()));
    }

    @Override
    public void initializeDaggerComponent() {
        // Restores the content written by newInstance and passes it to the quality module before
        // the component injects the presenter.
        final IContent iContent = PersistCacheUtils.getIContent(getArguments(), "content_info");
        DaggerChooseQualityComponent.builder().mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .repositoriesModule(new RepositoriesModule())
                .chooseQualityModule(new ChooseQualityModule(iContent))
                .build().inject(this);
    }

    @Override
    public void onAttachView() {
        mChooseQualityPresenter.mView = this;
    }

    @Override
    public void onViewCreated() {
        // The root view is given focus before the presenter is initialized; getView can return
        // null, and the request is skipped in that case.
        if (getView() != null) {
            getView().requestFocus();
        }
        //noinspection ConstantConditions
        mChooseQualityPresenter.initialize(null);
    }

    @Override
    public boolean handleBackPressed() {
        // The presenter is told about the press, but false is returned whatever the presenter
        // does.
        mChooseQualityPresenter.onBackPressed();
        return false;
    }

    @Override
    public void onStartInner() {
        mChooseQualityPresenter.onStart();
    }

    @Override
    public void onStopInner() {
        // Stopping only disposes the presenter; it is unbound later, in onDetachView.
        mChooseQualityPresenter.dispose();
    }

    @Override
    public void onDetachView() {
        mChooseQualityPresenter.unbind();
    }

    @Override
    public void onItemClicked(@NonNull final Object item) {
        mChooseQualityPresenter.onQualityClick(item);
    }

    @Override
    public void addStubRow(final int rowIdx, final List<LoadingModel> items) {
        // A stub row uses the same card selector as real rows, so its LoadingModel items resolve
        // to LoadingViewPresenter; rowIdx is passed as both leading arguments of addRow.
        final ListRow listRow = new ListRow(new StubHeaderItem(),
                new ArrayObjectAdapter(mCardPresenterSelector));
        addRow(rowIdx, rowIdx, listRow);
        setItems(rowIdx, items);
    }

    @Override
    public void addTitleRow(final String title, final String subtitle) {
        mTitleRow.mTitle = title;
        mTitleRow.mSubtitle = subtitle;
        // The title row always goes to index 0, and notifyRowById(0) follows so that the new title
        // and subtitle on the reused instance are shown.
        addRow(0, 0, mTitleRow);
        notifyRowById(0);
    }

    @Override
    public void addRow(final int rowIdx, final int iconId, final String title, final String subtitle, final List<LocalQualityModel> items) {
        // Unlike a stub row, a quality row gets a header built from the icon id, title and
        // subtitle.
        final ListRow listRow = new ListRow(new CustomHeaderItem(iconId, title, subtitle),
                new ArrayObjectAdapter(mCardPresenterSelector));
        addRow(rowIdx, rowIdx, listRow);
        setItems(rowIdx, items);
    }

    @Override
    public int getPaddingTopRows() {
        return 0;
    }

    @Override
    public int getPaddingBottomRows() {
        return 0;
    }
}
