/*
 * Deprecated lifecycle contract for presenters that are driven by the main activity.
 */
package ru.valvonex.client.tv.presentation.presenter.base;

import ru.valvonex.client.activity.MainActivity;

@Deprecated
public interface FragmentPresenter {
    void start(MainActivity activity);
    void stop();
    void destroy();
}
