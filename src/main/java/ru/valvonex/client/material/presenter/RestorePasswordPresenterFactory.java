/*
 * Builds the restore-password presenter; implementations must stay serializable.
 */
package ru.valvonex.client.material.presenter;

import java.io.Serializable;

public interface RestorePasswordPresenterFactory extends Serializable {
    RestorePasswordPresenter getRestorePasswordPresenter();
}
