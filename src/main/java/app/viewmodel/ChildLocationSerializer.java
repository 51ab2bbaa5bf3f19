/*
 * Shared serializer object for a child's location, pairing a descriptor of four field names with
 * one serializer per field, in the same order.
 */
package app.viewmodel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ChildLocationSerializer implements p7.f_2 {
   public static final ChildLocationSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] a() {
      // A new p7.h_2 is created on every call for the child_id position, while the other three
      // entries are shared static objects.
      p7.h_2 childIdSerializer = new p7.h_2();
      // latitude and longitude share p7.e_2.a; last_update uses p7.g_2.a, the same object
      // TimelineEventSerializer uses for timestamp.
      return new KSerializer[]{childIdSerializer, p7.e_2.a, p7.e_2.a, p7.g_2.a};
   }

   @Override
   public final SerialDescriptor b() {
      return descriptor;
   }

   static {
      ChildLocationSerializer serializer = new ChildLocationSerializer();
      INSTANCE = serializer;
      // The count 4 matches the four names passed below, in the order a() returns its entries.
      p7.k_2 serialDescriptor = new p7.k_2("com.nlrc.nlrcfamilyconnect.ui.viewmodels.ChildLocation", serializer, 4);
      serialDescriptor.g("child_id", true);
      serialDescriptor.g("latitude", true);
      serialDescriptor.g("longitude", true);
      serialDescriptor.g("last_update", true);
      descriptor = serialDescriptor;
   }
}
