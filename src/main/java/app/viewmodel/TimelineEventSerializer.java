/*
 * Shared serializer object for timeline entries, pairing a descriptor of five field names with one
 * serializer per field, in the same order.
 */
package app.viewmodel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TimelineEventSerializer implements p7.f_2 {
   public static final TimelineEventSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] a() {
      // Five entries, one per name below and in the same order; only the third, at the timestamp
      // position, is p7.g_2.a, and the rest are p7.n_2.a.
      return new KSerializer[]{p7.n_2.a, p7.n_2.a, p7.g_2.a, p7.n_2.a, p7.n_2.a};
   }

   @Override
   public final SerialDescriptor b() {
      return descriptor;
   }

   static {
      TimelineEventSerializer serializer = new TimelineEventSerializer();
      INSTANCE = serializer;
      // The count 5 matches the five names passed below.
      p7.k_2 serialDescriptor = new p7.k_2("com.nlrc.nlrcfamilyconnect.ui.viewmodels.TimelineEvent", serializer, 5);
      serialDescriptor.g("title", true);
      serialDescriptor.g("type", true);
      serialDescriptor.g("timestamp", true);
      serialDescriptor.g("icon", true);
      serialDescriptor.g("child_id", true);
      descriptor = serialDescriptor;
   }
}
