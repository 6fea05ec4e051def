/*
 * Assigns the two injectable fields of ForeignCountryDialog, one static setter per field, each
 * writing the given value straight onto the instance with no checks.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import ru.valvonex.client.tv.domain.usecase.user.GetSupportInfoUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class ForeignCountryDialog_MembersInjector {
  public static void injectMRunner(
      ForeignCountryDialog instance, VersionInfoProvider.Runner mRunner) {
    instance.mRunner = mRunner;
  }

  public static void injectMGetSupportInfoUseCase(
      ForeignCountryDialog instance, GetSupportInfoUseCase mGetSupportInfoUseCase) {
    instance.mGetSupportInfoUseCase = mGetSupportInfoUseCase;
  }
}
