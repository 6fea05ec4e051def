/*
 * Factory producing a SearchPresenter; Serializable, so it can be stored through Java
 * serialization.
 */
package ru.valvonex.client.material.presenter.search;

import java.io.Serializable;

public interface SearchPresenterFactory extends Serializable {
    SearchPresenter getSearchPresenter();
}
