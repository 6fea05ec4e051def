/*
 * Contract for a movie-detail screen that lets a caller set or clear its leanback actions, swap
 * the queue and notification actions one at a time, refresh content and extra data for a selected
 * joined video, and show the cancel-preorder dialog.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.moviedetail;

import androidx.leanback.widget.Action;

import java.util.List;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public interface MovieDetailActionView extends BaseView {

    void setActions(final List<Action> actions);

    void clearActions();

    void updateContent();

    void updateAdditionalData(final IContent content, final Video selectedJoinedVideo);

    void updateQueueAction(final Action action);
    void updateNotifyCollectionAction(final Action action);
    void updateNotifyVideoAction(final Action action);

    void showCancelPreorderDialog();
}
