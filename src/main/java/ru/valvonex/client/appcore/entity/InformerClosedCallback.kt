/*
 * Marker interface with no members.
 */
package ru.valvonex.client.appcore.entity

interface InformerClosedCallback
