/*
 * Declares the two injection entry points; each call fills the presenter field of the given
 * landing fragment.
 */
package ru.valvonex.client.tv.di.redesign.landing;

import ru.valvonex.client.tv.redesign.ui.fragment.landing.LandingFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.landing.LandingTableFragment;

public interface LandingComponent {

  void inject(LandingFragment landingFragment);
  void inject(LandingTableFragment landingTableFragment);
}
