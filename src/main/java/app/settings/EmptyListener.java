package app.settings;

import events.Event;
import events.EventListener;

/**
 * Ignores every event it receives.
 */
public final class EmptyListener implements EventListener {
    @Override
    public final void onEvent(Event event) {
        // No-op
    }
}
