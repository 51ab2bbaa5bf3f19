/*
 * Gives callers the single shared SafeBrowserConfigSerializer instance through serializer().
 */
package app.viewmodel;

import kotlinx.serialization.KSerializer;

public final class SafeBrowserConfigCompanion {
   public final KSerializer serializer() {
      return SafeBrowserConfigSerializer.INSTANCE;
   }
}
