/*
 * Declares a presenter-scoped component that draws on MainComponent, has no modules of its own,
 * and injects a SearchFragment.
 */
package ru.valvonex.client.tv.di.search;

import dagger.Component;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.search.SearchFragment;

@SuppressWarnings("WeakerAccess")
@PresenterScope
@Component(dependencies = {
        MainComponent.class,
})
public interface SearchComponent {

    void inject(SearchFragment target);
}
