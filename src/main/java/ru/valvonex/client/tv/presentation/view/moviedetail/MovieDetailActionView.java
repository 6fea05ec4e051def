/*
 * Declares no members of its own, so an implementing view only has to satisfy BaseView.
 */
package ru.valvonex.client.tv.presentation.view.moviedetail;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface MovieDetailActionView extends BaseView {
}
