/*
 * Keeps the per-field serializer table that AppRulesSerializer reads; position 0 is null and only
 * position 1, a p7.b_2 around p7.n_2.a, is filled.
 */
package app.viewmodel;

import kotlinx.serialization.KSerializer;

public abstract class AppRules {
   public static final AppRulesCompanion Companion = new AppRulesCompanion();
   public static final KSerializer[] serializers;

   static {
      p7.n_2 elementSerializer = p7.n_2.a;
      serializers = new KSerializer[]{null, new p7.b_2(elementSerializer)};
   }
}
