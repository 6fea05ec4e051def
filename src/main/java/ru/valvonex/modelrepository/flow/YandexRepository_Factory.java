/*
 * Supplies YandexRepository for Dagger, asking the YandexRequester provider once on each get() and
 * wrapping the result in a new repository.
 */
package ru.valvonex.modelrepository.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.YandexRequester;
import ru.valvonex.mapi.requester.YandexRequester_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YandexRepository_Factory implements Factory<YandexRepository> {
  public final Provider<YandexRequester> yandexRequesterProvider;

  private YandexRepository_Factory(Provider<YandexRequester> yandexRequesterProvider) {
    this.yandexRequesterProvider = yandexRequesterProvider;
  }

  @Override
  public YandexRepository get() {
    return new YandexRepository(yandexRequesterProvider.get());
  }

  /**
   * Takes the generated YandexRequester_Factory itself, which the private constructor accepts as a
   * Provider<YandexRequester>. Callers therefore pass that factory rather than an arbitrary
   * provider.
   */
  public static YandexRepository_Factory create(
      YandexRequester_Factory yandexRequesterProvider) {
    return new YandexRepository_Factory(yandexRequesterProvider);
  }
}
