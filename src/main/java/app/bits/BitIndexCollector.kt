package app.bits

// Yields the listed indices, then the set bits of the low and high masks as offsets from base
internal suspend fun SequenceScope<Int>.emitBitIndices(source: TripDraft) {
    // Null indices yield nothing. Listed indices are not deduplicated against the mask bits.
    source.indices?.forEach { yield(it) }
    var bits = source.lowMask
    while (bits != 0L) {
        val bit = bits.countTrailingZeroBits()
        yield(source.base + bit)
        // This clears the lowest set bit, so bits come out in ascending order. A lowMask of 0b1010
        // with base 100 yields 101 and 103.
        bits = bits and (bits - 1L)
    }
    var highBits = source.highMask
    while (highBits != 0L) {
        val bit = highBits.countTrailingZeroBits()
        // The high mask covers base+64 to base+127.
        yield(source.base + 64 + bit)
        highBits = highBits and (highBits - 1L)
    }
}
