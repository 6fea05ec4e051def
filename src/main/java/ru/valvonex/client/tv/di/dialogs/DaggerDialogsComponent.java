/*
 * Builds the dialogs injector: the Builder requires a MainComponent, and the component
 * implementation copies dependencies from it into dialog fields on each inject call. The error,
 * foreign-country and older retry dialogs each get the version-info runner and support-info
 * interactor from MainComponent. The agreement dialog gets a new URL-text interactor over a new
 * repository, and the redesigned retry dialog gets the runner plus a newly built support-info use
 * case. Nothing is cached here, so every injection asks MainComponent again and creates its own
 * local objects.
 */
package ru.valvonex.client.tv.di.dialogs;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.tv.ui.components.dialog.AgreementDialog;
import ru.valvonex.client.tv.ui.components.dialog.ForeignCountryDialog;
import ru.valvonex.client.tv.ui.components.dialog.error.ErrorDialog;
import ru.valvonex.client.tv.ui.components.dialog.error.ErrorRetryDialog;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.GetTextFromUrlRepositoryImpl;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerDialogsComponent {
  private DaggerDialogsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * The module is null-checked and then dropped; no binding in this component reads it, so
     * passing one has no effect beyond rejecting null.
     */
    @Deprecated
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Passing null fails here with NullPointerException, before build() is reached.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public DialogsComponent build() {
      // If mainComponent() was never called, build() throws IllegalStateException naming
      // MainComponent instead of creating a component that fails on first injection.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DialogsComponentImpl(mainComponent);
    }
  }

  public static final class DialogsComponentImpl implements DialogsComponent {
    private final MainComponent mainComponent;

    private final DialogsComponentImpl dialogsComponentImpl = this;

    private DialogsComponentImpl(MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
    }

    /**
     * Creates a new repository on every call; nothing in this component holds it.
     */
    private GetTextFromUrlRepositoryImpl getTextFromUrlRepositoryImpl() {
      return new GetTextFromUrlRepositoryImpl();
    }

    /**
     * Because both objects are new on each call, every AgreementDialog gets its own interactor and
     * repository pair.
     */
    private GetTextFromUrlInteractor getTextFromUrlInteractor() {
      return new GetTextFromUrlInteractor(getTextFromUrlRepositoryImpl());
    }

    @Override
    public void inject(ErrorDialog fragment) {
      injectErrorDialog(fragment);
    }

    @Override
    public void inject(ForeignCountryDialog fragment) {
      injectForeignCountryDialog(fragment);
    }

    @Override
    public void inject(ErrorRetryDialog fragment) {
      injectErrorRetryDialog(fragment);
    }

    @Override
    public void inject(AgreementDialog fragment) {
      injectAgreementDialog(fragment);
    }

    /**
     * The redesigned dialog loads the support contacts through the support-info use case, on the
     * UI thread, from a new repository on each injection.
     */
    @Override
    public void inject(ru.valvonex.client.tv.redesign.ui.components.dialog.ErrorRetryDialog dialog) {
      // The runner is read once and the same instance goes both into the dialog and into the new
      // repository below, so the two cannot differ.
      final VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      ru.valvonex.client.tv.redesign.ui.components.dialog.ErrorRetryDialog_MembersInjector.injectMRunner(dialog, runner);
      // Unlike the older dialogs, these fields are set through ErrorRetryDialog_MembersInjector's
      // static setters rather than by direct assignment; MainComponent's cache manager must be
      // non-null or checkNotNullFromComponent throws before the dialog gets its use case.
      ru.valvonex.client.tv.redesign.ui.components.dialog.ErrorRetryDialog_MembersInjector.injectMGetSupportInfoUseCase(dialog,
          new ru.valvonex.client.tv.domain.usecase.user.GetSupportInfoUseCase(new ru.valvonex.client.tv.redesign.presentaion.executor.UIThread(),
              new ru.valvonex.modelrepository.rx.SupportInfoRepositoryImpl(runner, Preconditions.checkNotNullFromComponent(mainComponent.cacheManager()))));
    }

    @CanIgnoreReturnValue
    private ErrorDialog injectErrorDialog(ErrorDialog instance) {
      // checkNotNullFromComponent throws NullPointerException if MainComponent returns null, so a
      // missing provision fails at injection time rather than when the dialog first uses the
      // runner.
      VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      // Direct assignment means mRunner and mSupportInfoInteractor must stay non-private in
      // ErrorDialog for this to compile.
      instance.mRunner = runner;
      SupportInfoInteractor interactor = Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor());
      instance.mSupportInfoInteractor = interactor;
      return instance;
    }

    @CanIgnoreReturnValue
    private ForeignCountryDialog injectForeignCountryDialog(ForeignCountryDialog instance) {
      // Same two dependencies and null checks as the error dialog; ForeignCountryDialog's fields
      // must also stay non-private.
      VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      instance.mRunner = runner;
      SupportInfoInteractor interactor = Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor());
      instance.mSupportInfoInteractor = interactor;
      return instance;
    }

    @CanIgnoreReturnValue
    private ErrorRetryDialog injectErrorRetryDialog(ErrorRetryDialog instance) {
      // This is the older ErrorRetryDialog in the error package, distinct from the redesigned
      // class handled in the inject overload above.
      VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      instance.mRunner = runner;
      SupportInfoInteractor interactor = Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor());
      instance.mSupportInfoInteractor = interactor;
      return instance;
    }

    @CanIgnoreReturnValue
    private AgreementDialog injectAgreementDialog(AgreementDialog instance) {
      // Only the URL-text interactor is set; nothing is read from MainComponent, so this path
      // works even if MainComponent's accessors would return null.
      instance.mGetTextFromUrlInteractor = getTextFromUrlInteractor();
      return instance;
    }
  }
}
