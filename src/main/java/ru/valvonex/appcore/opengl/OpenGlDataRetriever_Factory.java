/*
 * Creates OpenGlDataRetriever objects for Dagger with no dependencies. create always returns one
 * shared factory held in InstanceHolder, but get still constructs a new retriever on each call.
 */
package ru.valvonex.appcore.opengl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenGlDataRetriever_Factory implements Factory<OpenGlDataRetriever> {
  @Override
  public OpenGlDataRetriever get() {
    return new OpenGlDataRetriever();
  }

  public static OpenGlDataRetriever_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Java initializes INSTANCE on first access.
   */
  public static final class InstanceHolder {
    public static final OpenGlDataRetriever_Factory INSTANCE = new OpenGlDataRetriever_Factory();

    private InstanceHolder() {}
  }
}
