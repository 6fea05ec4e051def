/*
 * Holds only the root of the loader layout. There are no named views and no variables, so nothing
 * needs setting after inflation.
 */
package ru.valvonex.screensimpleloader.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binding of simple_loader_screen_layout, which SimpleLoaderScreen inflates: the root alone.
 */
public abstract class SimpleLoaderScreenLayoutBinding extends ViewDataBinding {
  public SimpleLoaderScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
