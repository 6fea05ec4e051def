package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * Версия 3 экрана выбора жанров
 */
@AbTest
class ProfileRecommendationsAbTestV3
