/*
 * Populates a player problems poll: the problem tabs through init, then a title, a message and the
 * title of the poll's action.
 */
package ru.valvonex.client.tv.presentation.view.player;

import java.util.List;

import ru.valvonex.client.tv.presentation.model.player.LocalPlayerPollTab;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface PlayerProblemsPollView extends BaseView {
    /**
     * Receives the poll tabs (problems) the poll offers.
     */
    void init(List<LocalPlayerPollTab> problemsList);
    void setTitle(String title);
    void setMessage(String message);
    void setActionTitle(String actionTitle);
}
