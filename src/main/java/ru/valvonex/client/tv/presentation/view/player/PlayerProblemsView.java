package ru.valvonex.client.tv.presentation.view.player;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Adds nothing to BaseView; only loading and error display are available.
 */
public interface PlayerProblemsView extends BaseView {

}
