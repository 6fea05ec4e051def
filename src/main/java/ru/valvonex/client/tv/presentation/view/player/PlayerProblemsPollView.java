package ru.valvonex.client.tv.presentation.view.player;

import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface PlayerProblemsPollView extends BaseView {
    /**
     * Receives the problems the poll offers; the element type is unchecked.
     */
    void init(List problemsList);
    void setTitle(String title);
    void setMessage(String message);
    void setActionTitle(String actionTitle);
}
