/*
 * Produces ProductOptionsInteractor objects whose only input is a BillingRepository, taken from
 * its provider on each get. These interactors are one of the inputs that
 * ContentCardInfoInteractor_Factory passes to ContentCardInfoInteractor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.BillingRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class ProductOptionsInteractor_Factory implements Factory<ProductOptionsInteractor> {
    public final Provider<BillingRepository> billingRepositoryProvider;

    private ProductOptionsInteractor_Factory(
            Provider<BillingRepository> billingRepositoryProvider) {
        this.billingRepositoryProvider = billingRepositoryProvider;
    }

    @Override
    public ProductOptionsInteractor get() {
        // One provider call per get; the factory does not keep the repository or the new
        // interactor.
        return new ProductOptionsInteractor(billingRepositoryProvider.get());
    }

    // Wraps the given provider in a new factory each time.
    public static ProductOptionsInteractor_Factory create(
            Provider<BillingRepository> billingRepositoryProvider) {
        return new ProductOptionsInteractor_Factory(billingRepositoryProvider);
    }
}
