/*
 * Declares no members of its own, so an implementing view only has to satisfy BaseView.
 */
package ru.valvonex.client.tv.presentation.view;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface GdprAgreementView extends BaseView {

}
