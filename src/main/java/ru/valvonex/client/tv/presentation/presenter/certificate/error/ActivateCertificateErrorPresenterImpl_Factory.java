/*
 * Lets one Provider class serve two bindings. The two-provider constructor makes get build a new
 * certificate error presenter on every call. The module-plus-provider constructor makes get hand
 * back whatever presenter its provider supplies. The constructor that runs sets classId, and get
 * switches on it to decide how the two stored fields are read.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.error;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.tv.di.recommendations.RecommendationSettingsModule;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationResultPresenterImpl;
import ru.valvonex.rocket.Rocket;

// Shared factory: classId 0 builds the certificate error presenter, classId 1 provides the recommendation result presenter,
// so it provides either type
public final class ActivateCertificateErrorPresenterImpl_Factory implements Provider {
    public final int classId;
    public final Provider mAppStatesGraphProvider;
    /**
     * Typed Object because it holds a Provider of Rocket when classId is 0 and the
     * RecommendationSettingsModule itself when classId is 1; get casts it to match.
     */
    public final Object mRocketProvider;

    public ActivateCertificateErrorPresenterImpl_Factory(RecommendationSettingsModule recommendationSettingsModule, Provider provider) {
        this.classId = 1;
        this.mRocketProvider = recommendationSettingsModule;
        this.mAppStatesGraphProvider = provider;
    }

    public ActivateCertificateErrorPresenterImpl_Factory(Provider appStatesGraphProvider, Provider rocketProvider) {
        this.classId = 0;
        this.mAppStatesGraphProvider = appStatesGraphProvider;
        this.mRocketProvider = rocketProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new ActivateCertificateErrorPresenterImpl((AppStatesGraph) this.mAppStatesGraphProvider.get(), (Rocket) ((Provider) this.mRocketProvider).get());
            // Reached for classId 1, the only other value a constructor sets. The module is only
            // null-checked, and a null presenter from the provider throws NullPointerException
            // instead of being returned.
            default:
                RecommendationSettingsModule recommendationSettingsModule = (RecommendationSettingsModule) this.mRocketProvider;
                RecommendationResultPresenterImpl recommendationResultPresenterImpl = (RecommendationResultPresenterImpl) this.mAppStatesGraphProvider.get();
                Objects.requireNonNull(recommendationSettingsModule);
                Objects.requireNonNull(recommendationResultPresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
                return recommendationResultPresenterImpl;
        }
    }
}
