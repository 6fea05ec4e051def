/*
 * Supplies the module's report data to the injector. Both get() and the static
 * getReportProblemData call into the module and throw NullPointerException if it returns null. It
 * caches nothing itself; the player-problems injector wraps it in DoubleCheck for that.
 */
package ru.valvonex.client.tv.di.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.player.model.ReportProblemData;

@SuppressWarnings("ALL")
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerProblemsModule_GetReportProblemDataFactory implements Factory<ReportProblemData> {
  private final PlayerProblemsModule module;

  public PlayerProblemsModule_GetReportProblemDataFactory(PlayerProblemsModule module) {
    this.module = module;
  }

  @Override
  public ReportProblemData get() {
    return getReportProblemData(module);
  }

  public static PlayerProblemsModule_GetReportProblemDataFactory create(PlayerProblemsModule module) {
    return new PlayerProblemsModule_GetReportProblemDataFactory(module);
  }

  public static ReportProblemData getReportProblemData(PlayerProblemsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getReportProblemData());
  }
}
