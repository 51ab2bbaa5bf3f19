/*
 * Gives callers the single shared ChildLocationSerializer instance through serializer().
 */
package app.viewmodel;

import kotlinx.serialization.KSerializer;

public final class ChildLocationCompanion {
   public final KSerializer serializer() {
      return ChildLocationSerializer.INSTANCE;
   }
}
