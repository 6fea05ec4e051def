/*
 * Hands Dagger the single RequesterUserEchoFlow object whenever one is requested. The factory
 * holds a flow request wrapper provider and a user echo API provider, both set once through
 * create() because the constructor is private.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.retrofit.service.UserEchoApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterUserEchoFlow_Factory implements Factory<RequesterUserEchoFlow> {
  public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  public final Provider<UserEchoApi> userEchoApiProvider;

  private RequesterUserEchoFlow_Factory(
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<UserEchoApi> userEchoApiProvider) {
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.userEchoApiProvider = userEchoApiProvider;
  }

  @Override
  public RequesterUserEchoFlow get() {
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterUserEchoFlow.INSTANCE;
  }

  /**
   * Only stores the two providers and calls neither of them, so building the factory creates no
   * wrapper or API object.
   */
  public static RequesterUserEchoFlow_Factory create(
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<UserEchoApi> userEchoApiProvider) {
    return new RequesterUserEchoFlow_Factory(flowRequestWrapperProvider, userEchoApiProvider);
  }
}
