/*
 * Declares the one injection the single-movie component performs, into SimpleMovieFragment.
 */
package ru.valvonex.client.tv.di.sliding;

import ru.valvonex.client.tv.redesign.ui.fragment.sliding.SimpleMovieFragment;

public interface SimpleMovieComponent {

  void inject(SimpleMovieFragment simpleMovieFragment);
}
