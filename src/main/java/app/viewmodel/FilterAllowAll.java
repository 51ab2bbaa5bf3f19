package app.viewmodel;

public final class FilterAllowAll extends AuthState {
   /**
    * The shared single instance of this FilterRule variant. Compare against INSTANCE.
    */
   public static final FilterAllowAll INSTANCE = new FilterAllowAll();
}
