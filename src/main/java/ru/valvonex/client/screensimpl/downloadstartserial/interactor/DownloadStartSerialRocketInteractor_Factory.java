/*
 * Dagger factory for DownloadStartSerialRocketInteractor, which takes no dependencies. create()
 * returns one shared factory kept in a holder class that the JVM initializes on first access,
 * while get() builds a new interactor each time.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadStartSerialRocketInteractor_Factory implements Factory<DownloadStartSerialRocketInteractor> {
  @Override
  public DownloadStartSerialRocketInteractor get() {
    return new DownloadStartSerialRocketInteractor();
  }

  public static DownloadStartSerialRocketInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final DownloadStartSerialRocketInteractor_Factory INSTANCE = new DownloadStartSerialRocketInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
