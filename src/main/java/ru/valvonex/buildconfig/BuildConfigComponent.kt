/*
 * Component exposing a BuildConfigProvider through the ExtractableComponent contract.
 */
package ru.valvonex.buildconfig

import ru.valvonex.client.di.ExtractableComponent

class BuildConfigComponent(
    val buildConfigProvider: BuildConfigProvider,
) : ExtractableComponent
