/*
 * Builds the object graph that fills a StatementSuccessFragment's fields. The builder collects the
 * main component and the success-statement module. initialize wires a navigator provider into the
 * presenter factory and wraps the module's binding in a caching provider. inject then copies the
 * results into the fragment. Both builder inputs must be set before build, and inject works only
 * on a component made by build.
 */
package ru.valvonex.client.tv.di.statement.success;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success.StatementSuccessPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success.StatementSuccessPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.ui.fragment.statement.StatementSuccessFragment;

public final class DaggerSuccessStatementComponent
implements SuccessStatementComponent {
    /**
     * Passed to the presenter factory, which reads a Navigator through it from the main component
     * whenever it builds a presenter.
     */
    private NavigatorProvider navigatorProvider;
    private StatementSuccessPresenterImpl_Factory statementSuccessPresenterImplProvider;
    /**
     * Wrapped in DoubleCheck, so the first get builds the presenter and every later get on this
     * component returns that same instance. Two fragments injected by one component therefore
     * share one presenter.
     */
    private Provider<StatementSuccessPresenter> provideStatementSuccessPresenterProvider;
    private MainComponent mainComponent;

    @Override
    public final void inject(StatementSuccessFragment statementSuccessFragment) {
        // Fetched from the main component on every inject call. A null result throws
        // NullPointerException with this message, so the field is never left null.
        statementSuccessFragment.mRxViewUtils = Preconditions.checkNotNull(this.mainComponent.rxViewUtils(), "Cannot return null from a non-@Nullable component method");
        statementSuccessFragment.mPresenter = this.provideStatementSuccessPresenterProvider.get();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public MainComponent mainComponent;
        public SuccessStatementModule successStatementModule;

        /**
         * The byte argument is ignored. This constructor only lets outside code reach the private
         * no-argument constructor.
         */
        public Builder(byte b) {
            this();
        }

        private Builder() {}

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public Builder successStatementModule(SuccessStatementModule successStatementModule) {
            this.successStatementModule = Preconditions.checkNotNull(successStatementModule);
            return this;
        }

        /**
         * mainComponent, successStatementModule are required.
         */
        public DaggerSuccessStatementComponent build() {
            // Throws IllegalStateException naming the missing class if mainComponent or
            // successStatementModule was never set, so initialize never receives a null input.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            Preconditions.checkBuilderRequirement(successStatementModule, SuccessStatementModule.class);
            return new DaggerSuccessStatementComponent(this);
        }
    }

    private DaggerSuccessStatementComponent(Builder builder) {
        this.initialize(builder);
    }

    public DaggerSuccessStatementComponent(Builder builder, byte b) {
        this(builder);
    }

    private void initialize(Builder builder) {
        this.mainComponent = builder.mainComponent;
        this.navigatorProvider = new NavigatorProvider(builder.mainComponent);
        this.statementSuccessPresenterImplProvider = new StatementSuccessPresenterImpl_Factory(this.navigatorProvider);
        this.provideStatementSuccessPresenterProvider = DoubleCheck.provider(new SuccessStatementModule_ProvideStatementSuccessPresenterFactory(builder.successStatementModule, this.statementSuccessPresenterImplProvider));
    }

    private static final class NavigatorProvider
    implements Provider<Navigator> {
        private final MainComponent mainComponent;

        @Override
        public final Navigator get() {
            return Preconditions.checkNotNull(this.mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
        }

        NavigatorProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }
    }

}
