/*
 * Marker interface with no members that tab bar container states implement.
 */
package ru.valvonex.models.tabbarcontainer

interface TabBarContainerState
