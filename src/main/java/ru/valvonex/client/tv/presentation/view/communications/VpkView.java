package ru.valvonex.client.tv.presentation.view.communications;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Adds nothing to BaseView; the presenter can only drive loading and error display here.
 */
public interface VpkView extends BaseView {
}
