/*
 * Supplies HtmlTextScreen instances through Dagger's Factory interface; the screen takes no
 * dependencies, so get() simply calls its no-argument constructor and the factory keeps no state.
 */
package ru.valvonex.client.screensimpl.htmltext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HtmlTextScreen_Factory implements Factory<HtmlTextScreen> {
  @Override
  public HtmlTextScreen get() {
    return new HtmlTextScreen();
  }

  public static final class InstanceHolder {
    static {
      new HtmlTextScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
