/*
 * Declares an abstract base for OnWhoAmIListener implementations, adding no members.
 */
package ru.valvonex.appcore.version

import ru.valvonex.modelrepository.VersionInfoProvider

abstract class BaseWhoAmIListener : VersionInfoProvider.OnWhoAmIListener
