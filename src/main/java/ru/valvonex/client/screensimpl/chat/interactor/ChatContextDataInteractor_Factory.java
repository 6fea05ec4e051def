/*
 * Supplies ChatContextDataInteractor, which takes no constructor arguments, so this factory holds
 * no state of its own. get() still builds a new interactor on every call.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatContextDataInteractor_Factory implements Factory<ChatContextDataInteractor> {
  @Override
  public ChatContextDataInteractor get() {
    return new ChatContextDataInteractor();
  }

  /**
   * Every call returns the same factory object, because a stateless factory can be shared.
   */
  public static ChatContextDataInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this nested class, and so INSTANCE, only on first access. The private
   * constructor keeps the holder itself from being instantiated.
   */
  public static final class InstanceHolder {
    public static final ChatContextDataInteractor_Factory INSTANCE = new ChatContextDataInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
