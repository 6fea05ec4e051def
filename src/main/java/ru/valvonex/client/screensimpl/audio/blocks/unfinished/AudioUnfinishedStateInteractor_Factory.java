/*
 * Creates AudioUnfinishedStateInteractor objects from a StringResourceWrapper provider that create
 * stores in a final field. Each get builds a new interactor, so the unfinished-block factory,
 * which receives this factory directly, gets a distinct state interactor every time.
 */
package ru.valvonex.client.screensimpl.audio.blocks.unfinished;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioUnfinishedStateInteractor_Factory implements Factory {
  public final Provider<StringResourceWrapper> stringsProvider;

  private AudioUnfinishedStateInteractor_Factory(Provider<StringResourceWrapper> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    return new AudioUnfinishedStateInteractor(stringsProvider.get());
  }

  // The raw parameter means a provider of the wrong type is only found when get runs.
  public static AudioUnfinishedStateInteractor_Factory create(
      Provider stringsProvider) {
    return new AudioUnfinishedStateInteractor_Factory(stringsProvider);
  }
}
