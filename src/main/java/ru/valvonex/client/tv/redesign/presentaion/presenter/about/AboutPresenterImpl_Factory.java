/*
 * Dagger factory that builds an AboutPresenterImpl from three providers. It stores the providers
 * at construction and reads them only inside get, so each call receives whatever instances those
 * providers supply at that moment.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.about;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.usecase.certificate.GetTextFromUrlUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * This class contains a factory class for creating the implementation of {@link
 * AboutPresenterImpl}.
 */
public final class AboutPresenterImpl_Factory implements Factory<AboutPresenterImpl> {
  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<GetTextFromUrlUseCase> getTextFromUrlUseCaseProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public AboutPresenterImpl_Factory(
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<GetTextFromUrlUseCase> getTextFromUrlUseCaseProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.runnerProvider = runnerProvider;
    this.getTextFromUrlUseCaseProvider = getTextFromUrlUseCaseProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  /** This method actually creates the instance of the implementation. */
  @Override
  public AboutPresenterImpl get() {
    // Argument order must match the AboutPresenterImpl constructor: runner, text use case, then
    // strings.
    return new AboutPresenterImpl(
        runnerProvider.get(),
        getTextFromUrlUseCaseProvider.get(),
        stringResourceWrapperProvider.get());
  }
}
