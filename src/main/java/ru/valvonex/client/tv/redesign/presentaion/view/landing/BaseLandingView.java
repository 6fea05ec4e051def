/*
 * Common supertype for landing views that adds no operations to BaseView.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.landing;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface BaseLandingView extends BaseView {
}
