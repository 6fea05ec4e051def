/*
 * Declares the single injection entry point that fills an AboutFragment's dependencies.
 */
package ru.valvonex.client.tv.di.about;

import ru.valvonex.client.tv.redesign.ui.fragment.about.AboutFragment;

public interface AboutComponent {
    void inject(AboutFragment fragment);
}
