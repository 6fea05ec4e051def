/*
 * Presenter contract for the user's queue page: getQueue requests the queue's content, and
 * onItemClick opens a clicked item together with its image view.
 */
package ru.valvonex.client.tv.presentation.presenter.page.queue;

import android.widget.ImageView;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;
import ru.valvonex.models.content.IContent;

public abstract class QueuePresenter extends BasePresenter<QueueView, Void> {

    public abstract void getQueue();

    public abstract void onItemClick(IContent filmWrapper, ImageView view);
}
