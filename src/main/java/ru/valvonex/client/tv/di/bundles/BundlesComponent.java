/*
 * Declares an injector that fills a BundlesFragment's injected members, keeping PresenterScope
 * bindings once per component instance.
 */
package ru.valvonex.client.tv.di.bundles;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.bundles.BundlesFragment;

@PresenterScope
@Component
public interface BundlesComponent {
    void inject(BundlesFragment bundlesFragment);
}
