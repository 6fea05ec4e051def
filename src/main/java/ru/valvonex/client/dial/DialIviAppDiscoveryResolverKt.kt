package ru.valvonex.client.dial
