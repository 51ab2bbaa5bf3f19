package app.viewmodel;

public final class FilterCustom extends AuthState {
   /**
    * The shared single instance of this AuthState (authenticated). Compare against INSTANCE.
    */
   public static final FilterCustom INSTANCE = new FilterCustom();
}
