/*
 * Performs Dagger field injection into a DeveloperOptionsFragment created elsewhere: three
 * providers are held from construction, and injectMembers copies provider values onto the
 * fragment's fields. The fragment must already exist, and those fields hold nothing injected until
 * this method runs.
 */
package ru.valvonex.client.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.AbTestsManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperOptionsFragment_MembersInjector implements MembersInjector<DeveloperOptionsFragment> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public DeveloperOptionsFragment_MembersInjector(Provider<Navigator> mNavigatorProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
  }

  @Override
  public void injectMembers(DeveloperOptionsFragment instance) {
    // Fields are assigned directly rather than through setters, so they must stay visible to this
    // package.
    instance.mNavigator = mNavigatorProvider.get();
    instance.mAppStatesGraph = mAppStatesGraphProvider.get();
  }

}
