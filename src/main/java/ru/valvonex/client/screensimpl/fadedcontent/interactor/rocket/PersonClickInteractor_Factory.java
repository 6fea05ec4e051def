/*
 * Makes a PersonClickInteractor on each get() call from three providers: Rocket, the
 * PersonsSectionImpressionInteractor and RocketContentPage. The impression interactor is passed in
 * because the click interactor reads the section title it stored. Whether both see the same
 * instance depends on what this provider returns.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonClickInteractor_Factory implements Factory<PersonClickInteractor> {
  public final Provider<Rocket> rocketProvider;

  /**
   * Resolved on each get(). A provider that returns a new instance would give the click interactor
   * a title that is still null.
   */
  public final Provider<PersonsSectionImpressionInteractor> personsSectionImpressionInteractorProvider;

  public final Provider<RocketContentPage> rocketContentPageProvider;

  public PersonClickInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<PersonsSectionImpressionInteractor> personsSectionImpressionInteractorProvider,
      Provider<RocketContentPage> rocketContentPageProvider) {
    this.rocketProvider = rocketProvider;
    this.personsSectionImpressionInteractorProvider = personsSectionImpressionInteractorProvider;
    this.rocketContentPageProvider = rocketContentPageProvider;
  }

  @Override
  public PersonClickInteractor get() {
    return new PersonClickInteractor(rocketProvider.get(), personsSectionImpressionInteractorProvider.get(), rocketContentPageProvider.get());
  }
}
