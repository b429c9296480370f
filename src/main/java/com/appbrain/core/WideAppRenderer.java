package com.appbrain.core;

/**
 * Design 2: the app row with a bold name and a button set in from the edges.
 */
final class WideAppRenderer extends AppRowRenderer {
    WideAppRenderer() {
        super(false, true, 4);
    }
}
