/*
 * Trailer list for a film or serial card: a count, per-position title, duration and thumbnail, and
 * a click handler per card. It also extends BaseFilmSerialCardPresenter and holds a single
 * FullContentInfoListener.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import ru.valvonex.client.material.listeners.FullContentInfoListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface TrailersPresenter extends FragmentWithActionBarPresenter, BaseFilmSerialCardPresenter {
    int getTrailersCount();
    /**
     * Returns nothing: the thumbnail is handed over through the callback.
     */
    void loadTrailerThumbImage(int position, ApplyImageToViewCallback applyImageToViewCallback);
    String getTrailerTitle(int position);
    String getTrailerDuration(int position);
    void onTrailerCardClick(int position);
    void sendGrootEvent();
    void setFullContentInfoListener(FullContentInfoListener fullContentInfoListener);
}
