package ru.valvonex.client.tv.presentation.view.player;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * The player problem report screen: a title, a question and the options to pick from.
 */
public interface PlayerProblemsView extends BaseView {
    void setTitle(String title);

    /**
     * The question under the title and the problem options (string resource ids) to choose from.
     */
    void setMessage(String message);

    void setOptions(int[] options);
}
