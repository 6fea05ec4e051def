package ru.valvonex.client.extensions.content
