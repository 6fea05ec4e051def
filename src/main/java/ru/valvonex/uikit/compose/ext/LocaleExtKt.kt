package ru.valvonex.uikit.compose.ext
