/*
 * Adapts NotificationsModule.provideNotificationsPresenter to the Factory interface: get() takes a
 * NotificationsPresenterImpl from the given provider, runs it through the module method and
 * returns it as a NotificationsPresenter. The factory itself caches nothing, and the component
 * wraps it in DoubleCheck to get scoped behaviour.
 */
package ru.valvonex.client.tv.di.profile.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
    }
)
public final class NotificationsModule_ProvideNotificationsPresenterFactory implements Factory<NotificationsPresenter> {
  private final NotificationsModule module;

  private final Provider<NotificationsPresenterImpl> presenterProvider;

  public NotificationsModule_ProvideNotificationsPresenterFactory(NotificationsModule module,
      Provider<NotificationsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Asks presenterProvider for an impl on every call, so repeated calls on an unwrapped factory
    // yield different presenters whenever that provider does.
    return provideNotificationsPresenter(module, presenterProvider.get());
  }

  public static NotificationsModule_ProvideNotificationsPresenterFactory create(
      NotificationsModule module, Provider<NotificationsPresenterImpl> presenterProvider) {
    return new NotificationsModule_ProvideNotificationsPresenterFactory(module, presenterProvider);
  }

  public static NotificationsPresenter provideNotificationsPresenter(NotificationsModule instance,
      NotificationsPresenterImpl presenter) {
    // Throws NullPointerException if the module method returns null, because a @Provides method
    // not marked @Nullable must not return null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsPresenter(presenter));
  }
}
