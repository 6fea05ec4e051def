/*
 * Declares an informer controller type with no members, implemented by SvpkInformerControllerImpl.
 */
package ru.valvonex.client.player.informer

interface SvpkInformerController
