/*
 * Sets the two injected dependencies, the version runner and the support-info use case, on an
 * ErrorRetryDialog. Each method writes one protected field directly from the same package.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import ru.valvonex.client.tv.domain.usecase.user.GetSupportInfoUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class ErrorRetryDialog_MembersInjector {
  public static void injectMRunner(ErrorRetryDialog instance, VersionInfoProvider.Runner mRunner) {
    instance.mRunner = mRunner;
  }

  public static void injectMGetSupportInfoUseCase(
      ErrorRetryDialog instance, GetSupportInfoUseCase mGetSupportInfoUseCase) {
    instance.mGetSupportInfoUseCase = mGetSupportInfoUseCase;
  }
}
