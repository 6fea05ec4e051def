/*
 * Supplies DownloadStartRocketInteractor instances to Dagger. The interactor takes no
 * dependencies, so create always returns the one factory object kept in the nested holder class,
 * and each get call on it builds a new interactor.
 */
package ru.valvonex.client.screensimpl.downloadstart.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadStartRocketInteractor_Factory implements Factory<DownloadStartRocketInteractor> {
  @Override
  public DownloadStartRocketInteractor get() {
    return new DownloadStartRocketInteractor();
  }

  public static DownloadStartRocketInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final DownloadStartRocketInteractor_Factory INSTANCE = new DownloadStartRocketInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
