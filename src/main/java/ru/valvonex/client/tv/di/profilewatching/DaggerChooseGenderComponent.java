/*
 * Builds a ChooseGenderComponent through a builder that must receive a ChooseGenderModule and a
 * MainComponent before build. The builder hands both to the component implementation. Its
 * constructor assembles the provider chain once: the module's child-settings factory and the main
 * component's exported objects feed ChooseGenderPresenterImpl_Factory, which the module's own
 * presenter factory wraps. inject then assigns the cached presenter to the fragment's field, so
 * repeated injections from one component share one instance.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseGenderPresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseGenderPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.profilewatching.ChooseGenderFragment;
import ru.valvonex.models.profilewatching.ChildSettingsData;

/**
 * Wires ChooseGenderFragment's presenter from ChooseGenderModule (the child's settings) and the
 * navigator, strings and rocket exported by MainComponent. The presenter is made once per
 * component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerChooseGenderComponent {
    private DaggerChooseGenderComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ChooseGenderModule chooseGenderModule;

        private MainComponent mainComponent;

        private Builder() {
        }

        public Builder chooseGenderModule(ChooseGenderModule chooseGenderModule) {
            // checkNotNull throws on a null module here, at the setter, so a null never reaches
            // build.
            this.chooseGenderModule = Preconditions.checkNotNull(chooseGenderModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Both the module and the main component are required.
         */
        public ChooseGenderComponent build() {
            // checkBuilderRequirement throws when a setter was never called, so a missing module
            // or main component fails at build rather than at the first injection.
            Preconditions.checkBuilderRequirement(chooseGenderModule, ChooseGenderModule.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ChooseGenderComponentImpl(chooseGenderModule, mainComponent);
        }
    }

    static final class ChooseGenderComponentImpl implements ChooseGenderComponent {
        private final Provider<ChooseGenderPresenter> provideChooseGenderPresenterProvider;

        ChooseGenderComponentImpl(ChooseGenderModule chooseGenderModule, MainComponent mainComponent) {
            // DoubleCheck calls the module's child-settings factory at most once per component and
            // returns that same value afterwards.
            final Provider<ChildSettingsData> childSettingsDataProvider =
                    DoubleCheck.provider((Provider<ChildSettingsData>) new ChooseGenderModule_ProvideChildSettingsDataFactory(chooseGenderModule));
            // Of the four providers passed here, only the child-settings one is cached by this
            // component.
            final ChooseGenderPresenterImpl_Factory presenterImplFactory = new ChooseGenderPresenterImpl_Factory(
                    new DaggerChooseGenderComponent$ChooseGenderComponentImpl$NavigatorProvider(mainComponent),
                    childSettingsDataProvider,
                    new DaggerChooseGenderComponent$ChooseGenderComponentImpl$StringResourceWrapperProvider(mainComponent),
                    new DaggerChooseGenderComponent$ChooseGenderComponentImpl$RocketProvider(mainComponent));
            final Provider<ChooseGenderPresenter> presenterFactory =
                    new ChooseGenderModule_ProvideChooseGenderPresenterFactory(chooseGenderModule, presenterImplFactory);
            // Caching the module's presenter provider makes every get on this component return the
            // same presenter, which matches the PresenterScope on the component interface.
            this.provideChooseGenderPresenterProvider = DoubleCheck.provider(presenterFactory);
        }

        @Override
        public void inject(ChooseGenderFragment fragment) {
            // A fragment that needs a fresh presenter needs a new component, because this provider
            // hands back the one already made.
            fragment.mChooseGenderPresenter = provideChooseGenderPresenterProvider.get();
        }
    }
}
