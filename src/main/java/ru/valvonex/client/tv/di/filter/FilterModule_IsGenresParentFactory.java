/*
 * Supplies the module's mIsGenresParent flag as a Boolean, reading the field on every get so later
 * changes to it are seen.
 */
package ru.valvonex.client.tv.di.filter;

import dagger.internal.Factory;

public final class FilterModule_IsGenresParentFactory implements Factory<Boolean> {
        private final FilterModule module;


    public FilterModule_IsGenresParentFactory(FilterModule module) {
            this.module = module;
        }

        @Override
        public final Boolean get() {
            return module.mIsGenresParent;
        }
    }
