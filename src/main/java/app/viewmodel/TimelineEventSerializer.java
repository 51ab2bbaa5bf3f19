package app.viewmodel;

public final class TimelineEventSerializer implements p7.f_2 {
   public static final TimelineEventSerializer INSTANCE;
   private static final o7.c_2 descriptor;

   @Override
   public final n7.a_2[] a() {
      // The entry order must match the element names registered below: title, type, timestamp,
      // icon, child_id.
      return new n7.a_2[]{p7.n_2.a, p7.n_2.a, p7.g_2.a, p7.n_2.a, p7.n_2.a};
   }

   @Override
   public final o7.c_2 b() {
      return descriptor;
   }

   static {
      // INSTANCE is set first because the descriptor constructor receives the serializer.
      TimelineEventSerializer serializer = new TimelineEventSerializer();
      INSTANCE = serializer;
      // The element count 5 must equal the number of g calls that follow.
      p7.k_2 serialDescriptor = new p7.k_2("com.nlrc.nlrcfamilyconnect.ui.viewmodels.TimelineEvent", serializer, 5);
      serialDescriptor.g("title", true);
      serialDescriptor.g("type", true);
      serialDescriptor.g("timestamp", true);
      serialDescriptor.g("icon", true);
      serialDescriptor.g("child_id", true);
      descriptor = serialDescriptor;
   }
}
