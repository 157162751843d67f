/*
 * Bridges the event system to an EventHandler: every event this listener receives goes to the
 * wrapped handler unchanged, on the caller's thread.
 */
package app.util;

import app.events.Event;
import app.events.EventListener;
import app.handler.EventHandler;

public final class ListenerAdapter implements EventListener {
   public final EventHandler handler;

   @Override
   public final void onEvent(Event event) {
      this.handler.handle(event);
   }

   public ListenerAdapter(EventHandler handler) {
      this.handler = handler;
   }
}
