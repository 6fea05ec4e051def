/*
 * Presenter contract for a person page. loadPersonInfo starts loading, and readiness is either
 * signalled to an OnPersonInfoReadyListener or polled with isPersonInfoReady before the name,
 * English name and short bio are read. The portrait is delivered to a callback rather than
 * returned.
 */
package ru.valvonex.client.material.presenter.personpage;

import android.view.View;

import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface PersonPagePresenter extends FragmentWithActionBarPresenter {
    void loadPersonInfo();
    String getShortBio();
    String getName();
    String getEngName();
    void loadPortrait(ApplyImageToViewCallback callback);
    void onReadMoreClick(View view);

    void setOnPersonInfoReadyListener(OnPersonInfoReadyListener listener);

    boolean isPersonInfoReady();

    interface OnPersonInfoReadyListener {
        void onPersonInfoReady();
    }
}
