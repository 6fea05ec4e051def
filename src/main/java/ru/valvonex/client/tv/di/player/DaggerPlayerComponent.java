/*
 * Builds the player screen's injector from a required MainComponent and fills a PlayerFragment's
 * fields. The builder holds the MainComponent, and build() checks it was supplied before handing
 * it to PlayerComponentImpl. After that, inject() reads each dependency from that MainComponent at
 * the moment of the call. No value is cached here, and the three UI helpers are created anew on
 * every inject().
 */
package ru.valvonex.client.tv.di.player;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.player.PlayerFragment;
import ru.valvonex.client.uikit.ColumnsCountHelper;

@SuppressWarnings("ALL")
@DaggerGenerated
public final class DaggerPlayerComponent {
  private DaggerPlayerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MainComponent mainComponent;

    public Builder(int i) {
      this();
    }

    private Builder() {
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Null is rejected here, when the setter is called, rather than later in build(); a second
      // call replaces the stored component.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public PlayerComponent build() {
      // Throws IllegalStateException if mainComponent(...) was never called, so a
      // PlayerComponentImpl never holds a null MainComponent.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new PlayerComponentImpl(mainComponent);
    }
  }

  public static final class PlayerComponentImpl implements PlayerComponent {
    /**
     * Sole source of every dependency; it is queried again on each inject rather than read once at
     * construction.
     */
    private final MainComponent mainComponent;

    private final PlayerComponentImpl playerComponentImpl = this;

    public PlayerComponentImpl(MainComponent mainComponentParam, int i) {
      this(mainComponentParam);
    }

    private PlayerComponentImpl(MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
    }

    @Override
    public void inject(PlayerFragment playerFragment) {
      injectPlayerFragment(playerFragment);
    }

    @CanIgnoreReturnValue
    private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
      // Each getter result is checked as it is assigned, so a null from MainComponent throws
      // NullPointerException and leaves the fragment with only the fields set before that point.
      instance.mRunner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      instance.mNavigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      instance.mDialogNavigator = Preconditions.checkNotNullFromComponent(mainComponent.dialogNavigator());
      instance.mAppStatesGraph = Preconditions.checkNotNullFromComponent(mainComponent.appStatesGraph());
      instance.mActivityCallbacksProvider = Preconditions.checkNotNullFromComponent(mainComponent.lifecycleProvider());
      instance.mUserController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
      instance.mSubscriptionController = Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      instance.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      // These dependencies are only checked, the fragment doesn't keep them
      Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager());
      Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
      instance.mDialogsController = Preconditions.checkNotNullFromComponent(mainComponent.dialogsController());
      // The three helpers below are new objects on every inject call, so injecting the same
      // fragment twice replaces them with fresh instances.
      instance.mPosterPresenterSelector = posterPresenterSelector();
      instance.mLoadingPresenterSelector = loadingPresenterSelector();
      instance.mColumnsCountHelper = columnsCountHelper();
      return instance;
    }

    private PosterPresenterSelector posterPresenterSelector() {
      // Reads context, strings and subscription controller from MainComponent again, apart from
      // the values just stored on the fragment.
      return new PosterPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()), Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper()), Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController()));
    }

    private LoadingPresenterSelector loadingPresenterSelector() {
      return new LoadingPresenterSelector(Preconditions.checkNotNullFromComponent(mainComponent.context()));
    }

    private ColumnsCountHelper columnsCountHelper() {
      return new ColumnsCountHelper(Preconditions.checkNotNullFromComponent(mainComponent.context()));
    }
  }
}
