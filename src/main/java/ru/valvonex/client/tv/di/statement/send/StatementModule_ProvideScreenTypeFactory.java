/*
 * Supplies the module's screen type, boxed to Integer on each get; the component caches it through
 * DoubleCheck.
 */
package ru.valvonex.client.tv.di.statement.send;

import dagger.internal.Factory;

public final class StatementModule_ProvideScreenTypeFactory implements Factory<Integer> {
  private final StatementModule module;

  public StatementModule_ProvideScreenTypeFactory(StatementModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.mScreenType;
  }
}
