/*
 * Supplies the new-replies startup use case by reading the alive runner, the state graph, the
 * reply subscriber and the activity cleaner from four stored providers and handing them to its
 * constructor. The providers are only kept at construction; each get() asks them for values and
 * builds a new use case object.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.zenviren.ZenvirenNewReplySubscriber;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseSubscribeOnNewRepliesOnStart_Factory implements Factory<UseCaseSubscribeOnNewRepliesOnStart> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ZenvirenNewReplySubscriber> zenvirenNewReplySubscriberProvider;

  public final Provider<ActivityCleaner> activityCleanerProvider;

  /**
   * Each provider has a distinct type argument, so passing two of them in swapped order would not
   * compile.
   */
  public UseCaseSubscribeOnNewRepliesOnStart_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ZenvirenNewReplySubscriber> zenvirenNewReplySubscriberProvider,
      Provider<ActivityCleaner> activityCleanerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.zenvirenNewReplySubscriberProvider = zenvirenNewReplySubscriberProvider;
    this.activityCleanerProvider = activityCleanerProvider;
  }

  @Override
  public final UseCaseSubscribeOnNewRepliesOnStart get() {
    // Every call asks all four providers again, so whether the dependencies are shared or fresh
    // depends on those providers and not on this method.
    return new UseCaseSubscribeOnNewRepliesOnStart(aliveRunnerProvider.get(), appStatesGraphProvider.get(), zenvirenNewReplySubscriberProvider.get(), activityCleanerProvider.get());
  }
}
