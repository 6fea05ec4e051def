package ru.valvonex.uikittest.group

// Labels a seek position in whole minutes, marking the maximum position
private class SeekBarMinutesFormatter : Function2<Int, Int, String> {
    override fun invoke(pos: Int, duration: Int): String {
        // Integer division truncates toward zero: 150000 gives "2 min", and -30000 gives "0 min".
        var label = "${pos / 60000} min"
        if (pos == duration) label += " (max)"
        return label
    }
}
