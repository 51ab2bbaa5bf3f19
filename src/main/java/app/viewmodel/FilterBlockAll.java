package app.viewmodel;

public final class FilterBlockAll extends AuthState {
   /**
    * The shared single instance of this AuthState (loading). Compare against INSTANCE.
    */
   public static final FilterBlockAll INSTANCE = new FilterBlockAll();
}
