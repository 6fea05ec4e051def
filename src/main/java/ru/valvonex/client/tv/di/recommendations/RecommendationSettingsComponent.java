/*
 * Declares the presenter-scoped injector that fills the dependencies of the three recommendation
 * fragments from RecommendationSettingsModule; because that module has only argument-taking
 * constructors, a built module instance must be handed in before the component can be created.
 */
package ru.valvonex.client.tv.di.recommendations;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.recommendations.RecommendationRateFragment;
import ru.valvonex.client.tv.ui.fragment.recommendations.RecommendationResultFragment;
import ru.valvonex.client.tv.ui.fragment.recommendations.RecommendationSettingsFragment;

@PresenterScope
@Component(modules = {RecommendationSettingsModule.class})
public interface RecommendationSettingsComponent {

    void inject(RecommendationSettingsFragment recommendationSettingsFragment);

    void inject(RecommendationRateFragment recommendationRateFragment);

    void inject(RecommendationResultFragment recommendationResultFragment);
}
