package com.appbrain.core;

import app.proto.UserEvent;

/**
 * Chooses the event configs an event-triggered interstitial may be shown for.
 */
interface EventFilter {
    boolean matches(UserEvent event);
}
