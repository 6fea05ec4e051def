/*
 * View contract for screens that add and update movie detail actions and refresh their content.
 */
package ru.valvonex.client.tv.presentation.ui.view.base;

import ru.valvonex.client.tv.presentation.model.action.MovieDetailAction;

public interface ActionView extends BaseView {
    void addAction(MovieDetailAction action);

    void updateAction(MovieDetailAction movieAction);

    void updateContent();

}
