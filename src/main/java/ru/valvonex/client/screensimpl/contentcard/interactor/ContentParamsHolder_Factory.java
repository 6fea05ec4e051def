/*
 * Creates ContentParamsHolder objects through their no-argument constructor and needs no
 * providers, so a single factory instance can serve every caller.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentParamsHolder_Factory implements Factory<ContentParamsHolder> {
  @Override
  public ContentParamsHolder get() {
    return new ContentParamsHolder();
  }

  /**
   * Returns the single factory held by InstanceHolder, which the JVM initializes lazily and
   * thread-safely on first access. The factory is shared, but its get() still creates a new holder
   * on each call.
   */
  public static ContentParamsHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ContentParamsHolder_Factory INSTANCE = new ContentParamsHolder_Factory();

    private InstanceHolder() {}
  }
}
