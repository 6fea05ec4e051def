/*
 * Declares the presenter for a creators list split into actors and directors, each addressed by
 * position for names, original names, avatars and clicks. isCreatorsLoaded reports whether data is
 * present. PersonsLoadedListener instances can be added and removed one at a time or cleared
 * together.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import android.view.View;

import ru.valvonex.client.material.listeners.PersonsLoadedListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface CreatorsPresenter extends FragmentWithActionBarPresenter {
    int getActorsCount();

    int getDirectorsCount();

    boolean isCreatorsLoaded();

    String getDirectorName(int position);

    String getActorName(int position);

    String getDirectorNameOriginal(int position);

    String getActorNameOriginal(int position);

    /**
     * Returns nothing, so the avatar reaches the view only through the callback.
     */
    void loadActorAvatarDrawable(int position, ApplyImageToViewCallback callback);

    void loadDirectorAvatarDrawable(int position, ApplyImageToViewCallback callback);

    void onActorClick(int position, View v);

    void onDirectorClick(int position, View v);

    void clearCreatorsLoadedListeners();

    void addCreatorsLoadedListener(PersonsLoadedListener personsLoadedListener);

    void removeCreatorsLoadedListener(PersonsLoadedListener personsLoadedListener);

    void sendGrootEvent();

}
