package ru.valvonex.uikit.compose
