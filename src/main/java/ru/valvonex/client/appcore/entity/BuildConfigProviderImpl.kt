/*
 * Holds the version code and name passed at construction as build configuration values.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.buildconfig.BuildConfigProvider

class BuildConfigProviderImpl(override val versionCode: Int,
                              override val versionName: String) : BuildConfigProvider
