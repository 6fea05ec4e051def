/*
 * Application base that adds nothing to MultiDexApplication; all its behavior is inherited.
 */
package ru.valvonex.framework;

import androidx.multidex.MultiDexApplication;

public class BaseIviApplication extends MultiDexApplication {
}
