/*
 * Dagger scope: a binding marked with it is created once per component instance carrying this
 * scope.
 */
package ru.valvonex.client.tv.di.global.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PresenterScope {
}
