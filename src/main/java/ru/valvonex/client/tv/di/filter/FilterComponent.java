/*
 * Declares the filter screen's graph: FilterModule and RepositoriesModule supply bindings,
 * MainComponent supplies shared objects, and PresenterScope keeps scoped bindings to one instance
 * per component.
 */
package ru.valvonex.client.tv.di.filter;

import dagger.Component;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.filters.FiltersFragment;
import ru.valvonex.di.RepositoriesModule;

@PresenterScope
@Component(
        modules = {
                FilterModule.class,
                RepositoriesModule.class
        },
        dependencies = {
                MainComponent.class
        }
)
public interface FilterComponent {

    void inject(FiltersFragment fragment);

    /** The redesigned full filters screen (with its list) that the navigator opens. */
    void inject(ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersFragment fragment);

}
