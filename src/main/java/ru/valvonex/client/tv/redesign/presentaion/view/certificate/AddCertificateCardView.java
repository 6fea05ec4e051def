/*
 * Marker contract for the add-certificate card view, declaring no operations beyond BaseView.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.certificate;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface AddCertificateCardView extends BaseView {
}
