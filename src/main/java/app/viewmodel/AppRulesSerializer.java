/*
 * Shared serializer object for the two-field rules type, pairing a descriptor of field names with
 * one serializer per field, in the same order.
 */
package app.viewmodel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class AppRulesSerializer implements p7.f_2 {
   public static final AppRulesSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] a() {
      // Taken from AppRules.serializers rather than built again, so both places share one object;
      // reading that static field also runs AppRules' static setup if it has not run yet.
      KSerializer blockedAppsSerializer = AppRules.serializers[1];
      return new KSerializer[]{p7.n_2.a, blockedAppsSerializer};
   }

   @Override
   public final SerialDescriptor b() {
      return descriptor;
   }

   static {
      AppRulesSerializer serializer = new AppRulesSerializer();
      INSTANCE = serializer;
      // The count 2 matches the two names passed below, and their order matches the array a()
      // returns.
      p7.k_2 serialDescriptor = new p7.k_2("com.nlrc.nlrcfamilyconnect.ui.viewmodels.AppRules", serializer, 2);
      serialDescriptor.g("child_id", true);
      serialDescriptor.g("blocked_apps", true);
      descriptor = serialDescriptor;
   }
}
