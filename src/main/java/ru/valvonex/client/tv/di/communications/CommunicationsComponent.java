/*
 * Declares the presenter-scoped component that fills the presenter field of CommunicationsFragment
 * and VpkFragment; DaggerCommunicationsComponent builds its implementation.
 */
package ru.valvonex.client.tv.di.communications;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.communications.CommunicationsFragment;
import ru.valvonex.client.tv.ui.fragment.communications.VpkFragment;

@Component
@PresenterScope
public interface CommunicationsComponent {
    void inject(CommunicationsFragment fragment);
    void inject(VpkFragment fragment);
}
