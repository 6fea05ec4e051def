/*
 * Declares the injection entry point that fills a sliding movie fragment's dependencies.
 */
package ru.valvonex.client.tv.di.sliding;

import ru.valvonex.client.tv.redesign.ui.fragment.sliding.SlidingMovieFragment;

public interface SlidingMovieComponent {
    void inject(SlidingMovieFragment movieFragmentSliding);
}
