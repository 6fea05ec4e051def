/*
 * View contract for the connection-lost widget, adding nothing to BaseView.
 */
package ru.valvonex.client.tv.presentation.ui.view.wiget;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface ConnectionLostView extends BaseView {
}
