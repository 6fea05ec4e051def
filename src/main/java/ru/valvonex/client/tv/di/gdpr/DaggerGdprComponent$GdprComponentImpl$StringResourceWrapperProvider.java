/*
 * Adapts MainComponent's stringResourceWrapper() into a Provider, so each get() call returns
 * whatever the component supplies at that moment and nothing is stored here.
 */
package ru.valvonex.client.tv.di.gdpr;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.StringResourceWrapper;

public final class DaggerGdprComponent$GdprComponentImpl$StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
  public final MainComponent mainComponent;

  public DaggerGdprComponent$GdprComponentImpl$StringResourceWrapperProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final StringResourceWrapper get() {
    StringResourceWrapper stringResourceWrapper = mainComponent.stringResourceWrapper();
    // If the component returns null, this throws NullPointerException with the given message
    // instead of returning null.
    Objects.requireNonNull(stringResourceWrapper, "Cannot return null from a non-@Nullable component method");
    return stringResourceWrapper;
  }
}
