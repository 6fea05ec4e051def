/*
 * Dagger component whose only method fills a DeveloperOptionsFragment; DaggerPresenterComponent
 * implements it.
 */
package ru.valvonex.client.di;

import dagger.Component;

import ru.valvonex.client.activity.DeveloperOptionsFragment;
import ru.valvonex.client.material.di.BasePresenterScope;

@BasePresenterScope
@Component
public interface PresenterComponent {
    void inject(DeveloperOptionsFragment developerOptionsFragment);
}
