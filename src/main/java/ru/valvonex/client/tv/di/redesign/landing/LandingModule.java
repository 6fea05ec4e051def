/*
 * Holds the AuthContext given at construction and maps each concrete presenter to its interface.
 * The static methods return their argument unchanged, so an interface binding yields exactly the
 * Impl instance its factory supplied.
 */
package ru.valvonex.client.tv.di.redesign.landing;

import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingPresenterImpl;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingTablePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingTablePresenterImpl;
import ru.valvonex.models.screen.AuthContext;

public class LandingModule {

  /**
   * Read directly by LandingModule_ProvideAuthContextFactory; a null value passes construction but
   * fails there with NullPointerException.
   */
  final AuthContext mAuthContext;

  public LandingModule(AuthContext authContext) {
    this.mAuthContext = authContext;
  }

  public static LandingPresenter provideLandingPresenter(LandingPresenterImpl landingPresenter) {
    return landingPresenter;
  }


  public static LandingTablePresenter provideLandingTablePresenter(LandingTablePresenterImpl landingTablePresenter) {
    return landingTablePresenter;
  }
}
