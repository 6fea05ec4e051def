/*
 * Declares the one call that fills a LandingPage's presenter field.
 */
package ru.valvonex.client.tv.di.page.landing;

import ru.valvonex.client.tv.presentation.page.LandingPage;

public interface LandingComponent {

    void inject(LandingPage landingPage);
}
