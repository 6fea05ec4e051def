/*
 * View contract for the queue page; getQueueDone receives the loaded queue content from the
 * presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.page.queue;

import java.util.Collection;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.models.content.IContent;

public interface QueueView extends BaseView {

    void getQueueDone(Collection<IContent> collection);
}
