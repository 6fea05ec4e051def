/*
 * Empty marker class whose only content is the AbTest annotation.
 */
package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

@AbTest
class AnimationCpbAbTest
