/*
 * Callback a contact-binding page uses to report a successful load by SuccessType or a failure by
 * ErrorType.
 */
package ru.valvonex.client.material.listeners;

import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactPage;

public interface BindContactPageListener {
    void onDataLoaded(BaseBindContactPage.SuccessType type);
    void onDataError(BaseBindContactPage.ErrorType errorType);
}
