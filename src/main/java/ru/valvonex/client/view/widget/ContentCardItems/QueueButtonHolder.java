/*
 * Lets a card view be told its queued state and loading state.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

public interface QueueButtonHolder {

    void setInQueue(boolean isInQueue);

    void setIsLoading(boolean isLoading);

}
