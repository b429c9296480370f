package com.appbrain.core;

/**
 * Design 1: the app row with smaller text and a two-line description.
 */
final class CompactAppRenderer extends AppRowRenderer {
    CompactAppRenderer() {
        super(true, false, 0);
    }
}
