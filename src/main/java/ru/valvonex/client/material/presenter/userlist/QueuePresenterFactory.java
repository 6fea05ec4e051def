/*
 * Builds the queue list presenter on a supplied UserlistRepository; Serializable for storage.
 */
package ru.valvonex.client.material.presenter.userlist;

import java.io.Serializable;

public interface QueuePresenterFactory extends Serializable {
    UserlistPresenter getQueuePresenter(UserlistRepository repository);
}
