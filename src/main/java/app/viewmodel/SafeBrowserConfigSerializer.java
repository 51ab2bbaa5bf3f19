/*
 * Shared serializer object for the browser settings, pairing a descriptor of three field names
 * with one serializer per field, in the same order.
 */
package app.viewmodel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SafeBrowserConfigSerializer implements p7.f_2 {
   public static final SafeBrowserConfigSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] a() {
      // Taken from SafeBrowserConfig.serializers so both places share one object; this entry sits
      // at the blocked_categories position, between p7.n_2.a for child_id and p7.c_2.a for
      // safe_search.
      KSerializer categoriesSerializer = SafeBrowserConfig.serializers[1];
      return new KSerializer[]{p7.n_2.a, categoriesSerializer, p7.c_2.a};
   }

   @Override
   public final SerialDescriptor b() {
      return descriptor;
   }

   static {
      SafeBrowserConfigSerializer serializer = new SafeBrowserConfigSerializer();
      INSTANCE = serializer;
      // The count 3 matches the three names passed below, in the order a() returns its entries.
      p7.k_2 serialDescriptor = new p7.k_2("com.nlrc.nlrcfamilyconnect.ui.viewmodels.SafeBrowserConfig", serializer, 3);
      serialDescriptor.g("child_id", true);
      serialDescriptor.g("blocked_categories", true);
      serialDescriptor.g("safe_search", true);
      descriptor = serialDescriptor;
   }
}
