package app.viewmodel;

public final class FilterAllowAll extends AuthState {
   /**
    * The shared single instance of this AuthState (idle). Compare against INSTANCE.
    */
   public static final FilterAllowAll INSTANCE = new FilterAllowAll();
}
