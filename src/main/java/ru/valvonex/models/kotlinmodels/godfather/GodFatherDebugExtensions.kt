package ru.valvonex.models.kotlinmodels.godfather
