/*
 * Value naming one filter category; equality and hashing use the name alone.
 */
package app.viewmodel;

public final class FilterCategory {
   public final String name;

   public FilterCategory(String name) {
      this.name = name;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FilterCategory)) {
         return false;
      } else {
         FilterCategory category = (FilterCategory)other;
         return this.name.equals(category.name);
      }
   }

   public int hashCode() {
      // Boolean.hashCode(false) is 1237, so a category named "a" hashes to 97 * 31 + 1237 = 4244.
      int hash = this.name.hashCode() * 31;
      return Boolean.hashCode(false) + hash;
   }

   public String toString() {
      // isBlocked is printed as the constant false; there is no such field.
      return "FilterCategory(name=" + this.name + ", isBlocked=false)";
   }
}
