/*
 * Serializable factory that builds the card fragment presenter from an Android Bundle.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import android.os.Bundle;

import java.io.Serializable;

public interface FilmSerialFragmentPresenterFactory extends Serializable {
    FilmSerialFragmentPresenter getFilmSerialFragmentPresenter(Bundle bundle);
}
