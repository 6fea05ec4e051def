/*
 * Shows the user's queued content as cards, with the same presenter lifecycle as the other
 * user-list pages: bind and request in onStart, then dispose and unbind in onStop. getQueueDone
 * rebuilds the page container from the result. Card clicks pass the item and its image view to the
 * presenter for a shared-element transition. This page has no statement row, so false is always
 * passed to the base helpers.
 */
package ru.valvonex.client.tv.presentation.page;

import ru.valvonex.client.R;
import android.app.Fragment;
import android.os.Build;
import androidx.leanback.widget.Presenter;
import android.widget.ImageView;

import java.util.Collection;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.tv.di.page.userlist.DaggerUserListComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.page.queue.QueuePresenter;
import ru.valvonex.client.tv.presentation.presenter.page.queue.QueueView;
import ru.valvonex.client.tv.presentation.ui.presenter.card.CardItemPresenter;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.content.IContent;

public final class QueuePage extends BaseUserListPage implements QueueView {
    @Inject
    public QueuePresenter mQueuePresenter;

    public QueuePage() {
        super(R.string.queue_page_super, R.drawable.queue_page_super);
        DaggerUserListComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build().inject(this);
    }

    @Override
    protected int getBannerLayoutId() {
        return R.layout.page_queue;
    }

    @Override
    public <F extends Fragment> void onStart(F fragment, boolean isFirst) {
        super.onStart(fragment, isFirst);
        mQueuePresenter.bind(this);
        // The queue is requested on every start, so the list is refreshed each time the page
        // becomes visible.
        mQueuePresenter.getQueue();
    }

    @Override
    public void onStop() {
        super.onStop();
        mQueuePresenter.dispose();
        mQueuePresenter.unbind();
    }

    @Override
    public void showError(ErrorBundle errorBundle) {
        // Unlike the other pages, this dialog gets no title, only the error message.
        DialogUtils.showDialog(getActivity(), errorBundle.getErrorMessage());
    }

    @Override
    public void showLoading() {
        removeBannerIfNeeded(false);
        addLoader();
    }

    @Override
    public void hideLoading() {
        removeLoader();
    }

    @Override
    public void getQueueDone(Collection<IContent> listQueuedContent) {
        // A new container is created for each result, so items from earlier loads are dropped.
        mPageContainer = new PagerContainer();
        mPageContainer.addContents(listQueuedContent);
        updateItems(false);
    }

    @Override
    public void onItemClick(Presenter.ViewHolder itemViewHolder, Object item, long position) {
        super.onItemClick(itemViewHolder, item, position);
        // Clicks on views other than card holders are passed to the superclass only.
        if (itemViewHolder instanceof CardItemPresenter.CardHolder) {
            ImageView imageView = ((CardItemPresenter.CardHolder) itemViewHolder).ItemCard.mImageView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setTransitionName("SHARED_ELEMENT_NAME" + item);
            }

            mQueuePresenter.onItemClick((IContent) item, imageView);
        }
    }
}
