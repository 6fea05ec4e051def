/*
 * Contract for the fragment that hosts the enter pages, extending the base layout page presenter
 * with setup, access to the groot sender and a data-ready listener.
 */
package ru.valvonex.client.material.presenter.enterpage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.BaseLayoutPageFragmentPresenter;
import ru.valvonex.client.material.presenterimpl.enterpage.EnterPageGrootSender;
import ru.valvonex.client.utils.Constants;

public interface EnterPageFragmentPresenter extends BaseLayoutPageFragmentPresenter {

    /**
     * Takes the fragment to return to, an optional campaign URL, the selected tab index and
     * whether this is the start page.
     */
    void initialize(@NonNull final Constants.EnterPage.ReturnToFragment returnTo,
                    @Nullable final String campaignUrl,
                    final int selectedTab,
                    final boolean isStartPage);

    @NonNull
    EnterPageGrootSender getGrootSender();

    void setDataReadyListener(@NonNull final DataReadyListener listener);
}
