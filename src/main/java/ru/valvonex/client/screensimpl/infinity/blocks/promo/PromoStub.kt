package ru.valvonex.client.screensimpl.infinity.blocks.promo
