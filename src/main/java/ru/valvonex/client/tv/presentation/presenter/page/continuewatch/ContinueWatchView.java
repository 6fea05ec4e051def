/*
 * View contract for the continue-watch page; beyond BaseView it receives the loaded videos array
 * from the presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.page.continuewatch;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.models.content.Video;

public interface ContinueWatchView extends BaseView {

    void getLastWatchedDone(Video[] videos);
}
