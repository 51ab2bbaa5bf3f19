package app.viewmodel;

public final class AppRulesSerializer implements p7.f_2 {
   public static final AppRulesSerializer INSTANCE;
   private static final o7.c_2 descriptor;

   @Override
   public final n7.a_2[] a() {
      // The blocked_apps serializer comes from AppRules.serializers at index 1, the same position
      // as that element.
      n7.a_2 blockedAppsSerializer = AppRules.serializers[1];
      return new n7.a_2[]{p7.n_2.a, blockedAppsSerializer};
   }

   @Override
   public final o7.c_2 b() {
      return descriptor;
   }

   static {
      AppRulesSerializer serializer = new AppRulesSerializer();
      INSTANCE = serializer;
      // The element count 2 must match the two names registered below.
      p7.k_2 serialDescriptor = new p7.k_2("com.nlrc.nlrcfamilyconnect.ui.viewmodels.AppRules", serializer, 2);
      serialDescriptor.g("child_id", true);
      serialDescriptor.g("blocked_apps", true);
      descriptor = serialDescriptor;
   }
}
