package ru.valvonex.uikit.compose.ds
