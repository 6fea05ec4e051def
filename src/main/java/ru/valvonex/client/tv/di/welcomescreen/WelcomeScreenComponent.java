/*
 * Declares the single injection entry point for the welcome screen fragment.
 */
package ru.valvonex.client.tv.di.welcomescreen;

import ru.valvonex.client.tv.redesign.ui.fragment.welcomescreen.WelcomeScreenFragment;

public interface WelcomeScreenComponent {
    void inject(WelcomeScreenFragment fragment);
}
