/*
 * Dagger component in presenter scope whose only operation fills the injectable members of a
 * CollectionFragment.
 */
package ru.valvonex.client.tv.di.collection;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.collections.CollectionFragment;

@Component
@PresenterScope
public interface CollectionComponent {
    void inject(CollectionFragment collectionFragment);
}
