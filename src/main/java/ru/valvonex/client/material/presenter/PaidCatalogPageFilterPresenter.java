/*
 * Marker interface that adds nothing to ContentFilterPresenter for the paid catalog page.
 */
package ru.valvonex.client.material.presenter;

public interface PaidCatalogPageFilterPresenter extends ContentFilterPresenter {

}
