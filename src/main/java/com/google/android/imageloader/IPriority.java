/*
 * Reports the current priority that cache eviction compares stored priorities against.
 */
package com.google.android.imageloader;

public interface IPriority {
  public int getCurrentPriority();
}
