package ru.valvonex.billing.extensions
