/*
 * Default factory for the frequency database helper. Each call builds a new FrequencyDbHelper, so
 * implementers handle any caching.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context

import ru.welsavia.channelone.tv1player.db.FrequencyDbHelper

interface DbModule {
    fun provideDbHelper(context: Context): FrequencyDbHelper = FrequencyDbHelper(context)
}
