/*
 * Factory producing a StatementPresenter; Serializable, so it can be stored through Java
 * serialization.
 */
package ru.valvonex.client.material.presenter.profilepage;

import java.io.Serializable;

public interface StatementPresenterFactory extends Serializable {
    StatementPresenter getStatementPresenter();
}
