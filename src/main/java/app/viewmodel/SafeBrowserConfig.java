/*
 * Keeps the per-field serializer table for the three-field browser settings; only position 1, a
 * p7.b_2 around p7.n_2.a, is filled and the other two are null.
 */
package app.viewmodel;

import kotlinx.serialization.KSerializer;

public abstract class SafeBrowserConfig {
   public static final SafeBrowserConfigCompanion Companion = new SafeBrowserConfigCompanion();
   public static final KSerializer[] serializers;

   static {
      p7.n_2 elementSerializer = p7.n_2.a;
      serializers = new KSerializer[]{null, new p7.b_2(elementSerializer), null};
   }
}
