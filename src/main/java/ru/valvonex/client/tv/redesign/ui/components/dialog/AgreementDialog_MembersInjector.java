/*
 * Sets the injected text-fetching use case on an AgreementDialog by writing its protected field
 * directly from the same package.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import ru.valvonex.client.tv.domain.usecase.certificate.GetTextFromUrlUseCase;

public final class AgreementDialog_MembersInjector {
  public static void injectMGetTextFromUrlUseCase(
      AgreementDialog instance, GetTextFromUrlUseCase mGetTextFromUrlUseCase) {
    instance.mGetTextFromUrlUseCase = mGetTextFromUrlUseCase;
  }
}
