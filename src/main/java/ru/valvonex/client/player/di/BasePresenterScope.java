/*
 * Declares a javax.inject scope annotation whose runtime retention keeps it visible reflectively.
 */
package ru.valvonex.client.player.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BasePresenterScope {}
