/*
 * Shows the user's notifications in a two-column leanback grid that starts with six Stub
 * placeholders, with Notification items from the presenter added through onNotificationsLoaded. A
 * ClassPresenterSelector draws Notification items as cards and Stub items as placeholder views.
 * mPresenter is filled by the Dagger inject call in initializeDaggerComponent, and onAttachView,
 * onViewCreated, clicks, retries and rocket events all call it, so injection has to happen before
 * any of them. Loading and error callbacks do nothing here, and the empty state comes from the
 * base class.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.leanback.widget.ClassPresenterSelector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.arch.rocket.GridRocketEvent;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitGridHeaderViewBinding;
import ru.valvonex.client.tv.di.notifications.DaggerNotificationsComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists.NotificationsView;
import ru.valvonex.client.tv.redesign.ui.base.Stub;
import ru.valvonex.client.tv.redesign.ui.components.presenter.profile.NotificationCardPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.stub.NotificationStubViewPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseGridFragment;
import ru.valvonex.models.notifications.Notification;

public final class NotificationsGridFragment extends BaseGridFragment implements RetryInterface, NotificationsView {

    /**
     * Filled by the inject call in initializeDaggerComponent and stays null until then; most
     * methods here forward to it.
     */
    public NotificationsPresenter mPresenter;

    /**
     * Set in onInflateTitleView and read in onViewCreated to set the title, so the title view has
     * to be inflated first.
     */
    private UikitGridHeaderViewBinding mHeaderBinding;

    public static NotificationsGridFragment newInstance() {
        return new NotificationsGridFragment();
    }

    @Override
    public View onInflateTitleView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so only its browseTitleGroup is handed back to
        // act as the title view.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.uikit_grid_header_view, null, false);
        return mHeaderBinding.browseTitleGroup;
    }

    @Override
    public void onViewCreated() {
        // Starts the presenter with a null argument. The six Stub items then fill the grid with
        // placeholders, and notifications arrive later through the same addItems call.
        mPresenter.initialize(null);
        mHeaderBinding.browseTitleGroup.setTitle(getString(R.string.notifications));

        // заглушки
        final List<Object> stubs = new ArrayList<>();
        for (int i = 0; i < 6; i++) stubs.add(new Stub());
        addItems(stubs);
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerNotificationsComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        // Gives the presenter a direct reference to this view; onDetachView releases it through
        // unbind.
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public void loadMore() {
        // no op
    }

    @Override
    public void onItemClick(Object item) {
        // Only Notification items reach the presenter; placeholder Stub items are ignored.
        if (item instanceof Notification) {
            mPresenter.onItemClick((Notification)item);
        }
    }

    @Override
    public ClassPresenterSelector providePresenterSelector() {
        // Items are matched by class: Notification goes to NotificationCardPresenter and Stub goes
        // to NotificationStubViewPresenter.
        final ClassPresenterSelector classPresenterSelector = new ClassPresenterSelector();
        classPresenterSelector.addClassPresenter(Notification.class, new NotificationCardPresenter(getActivity()));
        classPresenterSelector.addClassPresenter(Stub.class, new NotificationStubViewPresenter(getActivity()));
        return classPresenterSelector;
    }

    @Override
    public void onStartInner() {
        // no op
    }

    @Override
    public void onStopInner() {
        // Stopping disposes the presenter's work, and onStartInner does not restart it.
        mPresenter.dispose();
    }

    @Override
    public void showLoading() {
        // no op
    }

    @Override
    public void hideLoading() {
        // no op
    }

    @Override
    public void onNotificationsLoaded(List<Notification> notifications) {
        addItems(notifications);
    }

    @Override
    public void showEmptyView(boolean show) {
        // The grid is cleared for either value of show, so placeholders and any loaded items are
        // removed whenever the empty state changes.
        super.showEmptyView(show);
        clear();
    }

    @Override
    public int getColumnsCount() {
        return 2;
    }

    @Override
    public int getGridPaddingTop() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.vertical_grid_padding_top_notifications);
    }

    @Override
    public int getGridPaddingBottom() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.vertical_grid_padding_bottom_notifications);
    }

    @Override
    public int getVerticalItemSpacing() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.vertical_grid_vertical_spacing_notifications);
    }

    @Override
    public int getMinLinesCountToHideTitle() {
        return 3;
    }

    @Override
    public boolean isNeedToAlignLeftGrid() {
        return true;
    }

    @Override
    public String getEmptyViewText() {
        return getString(R.string.notifications_empty_text);
    }

    @Override
    public void onRocketAction(int scrollPosition, List<Object> itemsIds, int position, Object clickedItem, boolean isButton) {
        // Packs the grid's scroll position, visible ids, UI position, clicked item and click flag
        // into one GridRocketEvent for the presenter.
        final GridRocketEvent.Builder builder = new GridRocketEvent.Builder();
        builder.mFirstVisiblePosition = scrollPosition;
        // Copies the ids into a new list, so later changes to the caller's list do not reach the
        // event.
        builder.mVisibleList = new ArrayList<>(itemsIds);
        builder.mUiPosition = position;
        builder.mCurrentItem = clickedItem;
        builder.mIsClick = isButton;
        mPresenter.onRocketAction(new GridRocketEvent(builder, 0));
    }

    @Override
    public void retry() {
        // Retrying reloads everything through loadData.
        mPresenter.loadData();
    }

    @Override
    public void showError(ErrorBundle errorBundle, RetryInterface retryInterface) {
        //no op
    }
}
