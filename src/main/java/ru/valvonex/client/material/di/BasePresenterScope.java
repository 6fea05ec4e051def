/*
 * Marks a Dagger scope that is retained at runtime; BasePresenterDependencies carries it.
 */
package ru.valvonex.client.material.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface BasePresenterScope {
}
