/*
 * Empty Dagger module with no provider methods or fields of its own.
 */
package ru.valvonex.client.screens.di;

import dagger.Module;

@Module
public class LongClickOnBoardingModule {
}
