/*
 * Empty marker class whose only role is carrying the AbTest annotation.
 */
package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

@AbTest
class QualitativeRestrictionsTvAbTest
