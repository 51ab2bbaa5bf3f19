/*
 * Gives callers the single shared TimelineEventSerializer instance through serializer().
 */
package app.viewmodel;

import kotlinx.serialization.KSerializer;

public final class TimelineEventCompanion {
   public final KSerializer serializer() {
      return TimelineEventSerializer.INSTANCE;
   }
}
