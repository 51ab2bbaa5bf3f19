package app.viewmodel;

public final class FilterBlockAll extends AuthState {
   /**
    * The shared single instance of this FilterRule variant. Compare against INSTANCE.
    */
   public static final FilterBlockAll INSTANCE = new FilterBlockAll();
}
