/*
 * Declares the presenter-scoped component for semantic search; it takes shared services from
 * MainComponent, the query and presenter binding from SearchSemanticModule, and injects a
 * SearchSemanticFragment.
 */
package ru.valvonex.client.tv.di.search;

import dagger.Component;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.search.SearchSemanticFragment;

@SuppressWarnings("WeakerAccess")
@PresenterScope
@Component(dependencies = {
        MainComponent.class,
}, modules = {
        SearchSemanticModule.class,
})
public interface SearchSemanticComponent {

    void inject(SearchSemanticFragment target);
}
