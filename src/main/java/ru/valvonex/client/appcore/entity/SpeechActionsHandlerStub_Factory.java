/*
 * A Dagger factory that returns a new SpeechActionsHandlerStub, which has no dependencies, from
 * each get() call.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpeechActionsHandlerStub_Factory implements Factory<SpeechActionsHandlerStub> {
  @Override
  public SpeechActionsHandlerStub get() {
    // No state is involved, so every call simply allocates a new stub.
    return new SpeechActionsHandlerStub();
  }

  public static final class InstanceHolder {
    static {
      new SpeechActionsHandlerStub_Factory();
    }

    private InstanceHolder() {}
  }
}
