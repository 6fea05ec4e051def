/*
 * Supplies a LogReportInteractor from a ConnectionController and a LogController. get() resolves
 * the two providers and newInstance hands them to the interactor constructor, yielding a new
 * interactor each time.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.LogController;

@DaggerGenerated
public final class LogReportInteractor_Factory implements Factory<LogReportInteractor> {
  /**
   * Set once by the constructor or create and never checked for null, so a null provider fails
   * only when get() is invoked.
   */
  public final Provider<ConnectionController> mConnectionControllerProvider;

  public final Provider<LogController> mLogControllerProvider;

  public LogReportInteractor_Factory(
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<LogController> mLogControllerProvider) {
    this.mConnectionControllerProvider = mConnectionControllerProvider;
    this.mLogControllerProvider = mLogControllerProvider;
  }

  @Override
  public LogReportInteractor get() {
    // The connection controller is requested before the log controller, so if its provider throws,
    // the log controller provider is not called.
    return newInstance(
        mConnectionControllerProvider.get(), mLogControllerProvider.get());
  }

  public static LogReportInteractor_Factory create(
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<LogController> mLogControllerProvider) {
    return new LogReportInteractor_Factory(mConnectionControllerProvider, mLogControllerProvider);
  }

  /** Proxies {@link LogReportInteractor#LogReportInteractor}. */
  public static LogReportInteractor newInstance(
      ConnectionController connectionController, LogController logController) {
    return new LogReportInteractor(connectionController, logController);
  }
}
