/*
 * Marker interface with no members, implemented by ProtoDecoderProvider.
 */
package ru.valvonex.mapping

interface IProtoDecoderProvider
