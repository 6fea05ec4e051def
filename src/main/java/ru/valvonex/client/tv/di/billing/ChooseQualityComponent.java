/*
 * Dagger component in presenter scope whose single method fills the injectable fields of a
 * ChooseQualityFragment.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.billing.ChooseQualityFragment;

@Component
@PresenterScope
public interface ChooseQualityComponent {

    void inject(ChooseQualityFragment fragment);

}
