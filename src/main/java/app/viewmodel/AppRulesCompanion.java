package app.viewmodel;

public final class AppRulesCompanion {
   public final n7.a_2 serializer() {
      // Always returns the shared singleton and creates nothing per call.
      return AppRulesSerializer.INSTANCE;
   }
}
