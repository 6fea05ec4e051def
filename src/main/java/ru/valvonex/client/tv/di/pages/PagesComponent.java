/*
 * Presenter-scoped injector for BasePagesFragment; a subclass passed here gets only fields
 * declared on BasePagesFragment and its supertypes.
 */
package ru.valvonex.client.tv.di.pages;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.pages.BasePagesFragment;

@Component
@PresenterScope
public interface PagesComponent {

    void inject(BasePagesFragment basePagesFragment);
}
