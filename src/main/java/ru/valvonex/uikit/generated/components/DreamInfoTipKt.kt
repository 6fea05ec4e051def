package ru.valvonex.uikit.generated.components
