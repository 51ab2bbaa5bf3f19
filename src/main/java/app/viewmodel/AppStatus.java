/*
 * Value describing one app by display name and package name, with a time limit that the
 * constructor always sets to "No Limit".
 */
package app.viewmodel;

import util.Helpers;

public final class AppStatus {
   public final String name;
   public final String packageName;
   public final String timeLimit;

   public AppStatus(String name, String packageName) {
      this.name = name;
      this.packageName = packageName;
      this.timeLimit = "No Limit";
   }

   /**
    * Two statuses are equal only when name, packageName and timeLimit all match; a null name or
    * packageName on this object makes the call throw NullPointerException.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppStatus)) {
         return false;
      } else {
         AppStatus status = (AppStatus)other;
         if (!this.name.equals(status.name)) {
            return false;
         } else if (!this.packageName.equals(status.packageName)) {
            return false;
         } else {
            return this.timeLimit.equals(status.timeLimit);
         }
      }
   }

   public int hashCode() {
      // The inputs are the three fields that equals compares, plus constants, so equal statuses
      // get equal inputs.
      int hash = this.name.hashCode() * 31;
      int combined = Helpers.hashWith((this.packageName.hashCode() + hash) * 31, 31, false);
      return this.timeLimit.hashCode() + combined;
   }

   public String toString() {
      // isBlocked is printed as the constant false; the class has no such field.
      return "AppStatus(name=" + this.name + ", packageName=" + this.packageName + ", isBlocked=false, timeLimit=" + this.timeLimit + ")";
   }
}
