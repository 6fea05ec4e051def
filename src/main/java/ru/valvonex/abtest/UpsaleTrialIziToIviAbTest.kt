/*
 * Marker class carrying only the AbTest annotation, with no members.
 */
package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

@AbTest
class UpsaleTrialIziToIviAbTest
