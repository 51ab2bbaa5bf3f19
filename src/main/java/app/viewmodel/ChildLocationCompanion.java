package app.viewmodel;

public final class ChildLocationCompanion {
   public final n7.a_2 serializer() {
      // Always returns the shared singleton and creates nothing per call.
      return ChildLocationSerializer.INSTANCE;
   }
}
