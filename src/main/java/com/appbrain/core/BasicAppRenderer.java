package com.appbrain.core;

/**
 * Design 0: the plain app row.
 */
final class BasicAppRenderer extends AppRowRenderer {
    BasicAppRenderer() {
        super(false, false, 0);
    }
}
