/*
 * The builder accepts an optional CertificateModule, an optional RepositoriesModule and a required
 * MainComponent, and fills in defaults for the two modules. The certificate graph is built from
 * these three, and CertificateComponentInjector wraps it. Both inject methods read presenter
 * providers from that single graph object, so the two screens share its state.
 */
package ru.valvonex.client.tv.di.profile.certificate;

import dagger.internal.Preconditions;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.ui.fragment.certificate.ActivateCertificateErrorFragment;
import ru.valvonex.client.tv.ui.fragment.certificate.ActivateCertificateFragment;
import ru.valvonex.di.RepositoriesModule;

/**
 * Builds the certificate graph (DaggerCertificateComponent$CertificateComponentImpl) from the main
 * component and the screen's CertificateModule, and hands the activation and activation-error
 * screens their presenters from it.
 */
public final class DaggerCertificateComponent {
    /**
     * There are no instances of this class; builder() is the only entry point.
     */
    private DaggerCertificateComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CertificateModule certificateModule;

        private MainComponent mainComponent;

        private RepositoriesModule repositoriesModule;

        private Builder() {
        }

        /**
         * A null argument fails at once. Leaving this setter uncalled is allowed, because build()
         * substitutes a default module.
         */
        public Builder certificateModule(CertificateModule certificateModule) {
            this.certificateModule = Preconditions.checkNotNull(certificateModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * A null argument fails at once. Leaving this setter uncalled lets build() create a new
         * RepositoriesModule.
         */
        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        /**
         * The certificate module falls back to one without a campaign (-1) and the repositories
         * module to a new one; the main component is required.
         */
        public CertificateComponent build() {
            if (certificateModule == null) {
                certificateModule = new CertificateModule();
            }
            if (repositoriesModule == null) {
                repositoriesModule = new RepositoriesModule();
            }
            // The defaults are filled in before this check, so only a missing main component can
            // make build() throw.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The graph is constructed here, once per build call. Each builder therefore yields an
            // independent graph.
            return new CertificateComponentInjector(
                    new DaggerCertificateComponent$CertificateComponentImpl(repositoriesModule, certificateModule, mainComponent));
        }
    }

    static final class CertificateComponentInjector implements CertificateComponent {
        /**
         * This graph is shared by both inject methods for the lifetime of this component.
         */
        private final DaggerCertificateComponent$CertificateComponentImpl graph;

        CertificateComponentInjector(DaggerCertificateComponent$CertificateComponentImpl graph) {
            this.graph = graph;
        }

        @Override
        public void inject(ActivateCertificateFragment fragment) {
            // The presenter comes from a provider field that the graph exposes directly. Whether
            // repeated calls return one instance is decided by how the graph builds that provider.
            fragment.mPresenter = graph.provideActivateCertificatePresenterProvider.get();
        }

        @Override
        public void inject(ActivateCertificateErrorFragment fragment) {
            // This reads a separate provider field of the same graph, so it uses the graph's
            // shared dependencies.
            fragment.mPresenter = graph.provideActivateCertificateErrorPresenterProvider.get();
        }
    }
}
