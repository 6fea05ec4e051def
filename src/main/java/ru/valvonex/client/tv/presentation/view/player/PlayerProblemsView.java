package ru.valvonex.client.tv.presentation.view.player;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Adds nothing to BaseView; only loading and error display are available.
 */
public interface PlayerProblemsView extends BaseView {
    void setTitle(String title);

    /**
     * The question under the title and the problem options (string resource ids) to choose from.
     */
    void setMessage(String message);

    void setOptions(int[] options);
}
