/*
 * Base type whose static Companion hands out TimelineEventSerializer.INSTANCE.
 */
package app.viewmodel;

public abstract class TimelineEvent {
   public static final TimelineEventCompanion Companion = new TimelineEventCompanion();
}
