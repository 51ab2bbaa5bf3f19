/*
 * Works as a Function2 called with a q0.r and a change-flags int, and ends by passing an
 * ImageVector and a tint to n0.z0_2.a. It may skip early based on the flags and composer.B().
 * Otherwise it takes one of two vectors from a static field, building it with o1.d_2 and o1.f_2 on
 * first use. The visible flag selects which vector and which cache field are used. The tint then
 * comes from tint or j1.q.d, depending on focusedState.
 */
package app.pairing2;

/**
 * visible picks the icon shape, while focusedState alone picks the tint, so shape and tint can
 * disagree.
 */
public final class PasswordVisibilityIcon implements kotlin.jvm.functions.Function2 {
    public final boolean visible;
    public final long tint;
    public final androidx.compose.runtime.MutableState focusedState;

    public PasswordVisibilityIcon(boolean visible, long tint, androidx.compose.runtime.MutableState focusedState) {
        this.visible = visible;
        this.tint = tint;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.ui.graphics.vector.ImageVector iconVector = null;
        q0.r composer = (q0.r) p1;
        int changed = ((Number) p2).intValue();
        // The mask keeps only the two low bits. For example, changed = 6 (binary 110) gives 2, so
        // if composer.B() is true, composer.S() runs and nothing is passed on. changed = 3 gives
        // 3, so that call never skips.
        if ((changed & 3) == 2 && composer.B()) {
            composer.S();
            return kotlin.Unit.INSTANCE;
        }

        // Icons are built once and cached in their shared static fields.
        if(visible){

           // A null field means no vector has been stored yet, so this branch builds the
           // VisibilityOff vector and stores it. Later calls take the else branch and reuse the
           // same object.
           if(v6.a_2.i_2==null){
               o1.d_2 builder = new o1.d_2("Filled.VisibilityOff");
               int fillType = o1.c0_2.a;
               long color = j1.q.b;
               // The path fill color is fixed to j1.q.b through this SolidColor. The per-call tint
               // is a separate value, given later to n0.z0_2.a.
               j1.SolidColor brush = new j1.SolidColor(color);

               o1.f_2 pathBuilder = new o1.f_2(0);


               // Four subpaths follow, each opened by an i call and closed by a b() call. Every
               // coordinate is a literal, so each build produces the same shape.
               pathBuilder.i(12.0f, 7.0f);
               pathBuilder.d(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
               pathBuilder.d(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
               pathBuilder.h(2.92f, 2.92f);
               pathBuilder.d(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
               pathBuilder.d(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
               pathBuilder.d(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
               pathBuilder.h(2.16f, 2.16f);
               pathBuilder.c(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
               pathBuilder.b();

               pathBuilder.i(2.0f, 4.27f);
               pathBuilder.h(2.28f, 2.28f);
               pathBuilder.h(0.46f, 0.46f);
               pathBuilder.c(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
               pathBuilder.d(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
               pathBuilder.d(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
               pathBuilder.h(0.42f, 0.42f);
               pathBuilder.g(19.73f, 22.0f);
               pathBuilder.g(21.0f, 20.73f);
               pathBuilder.g(3.27f, 3.0f);
               pathBuilder.g(2.0f, 4.27f);
               pathBuilder.b();

               pathBuilder.i(7.53f, 9.8f);
               pathBuilder.h(1.55f, 1.55f);
               pathBuilder.d(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
               pathBuilder.d(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
               pathBuilder.d(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
               pathBuilder.h(1.55f, 1.55f);
               pathBuilder.d(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
               pathBuilder.d(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
               pathBuilder.d(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
               pathBuilder.b();

               pathBuilder.i(11.84f, 9.02f);
               pathBuilder.h(3.15f, 3.15f);
               pathBuilder.h(0.02f, -0.16f);
               pathBuilder.d(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
               pathBuilder.h(-0.17f, 0.01f);
               pathBuilder.b();

               // The field pathBuilder.b is passed here, which is distinct from the b() method
               // called above. builder.b() then returns the finished ImageVector.
               o1.d_2.a(builder, pathBuilder.b, brush);
               iconVector = builder.b();
               // The field is static, reached through its class, so every PasswordVisibilityIcon
               // with visible true shares this one vector.
               v6.a_2.i_2 = iconVector;
           } else {
               iconVector = v6.a_2.i_2;
           }
       }else{
           // With visible false, the Filled.Visibility vector is built from three subpaths and
           // cached in h6.b0_2.i_2 instead, following the same null-check pattern.
           if(h6.b0_2.i_2==null){
               o1.d_2 builder = new o1.d_2("Filled.Visibility");
               int fillType = o1.c0_2.a;
               long color = j1.q.b;
               j1.SolidColor brush = new j1.SolidColor(color);

               o1.f_2 pathBuilder = new o1.f_2(0);

               pathBuilder.i(12.0f, 4.5f);
               pathBuilder.c(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
               pathBuilder.d(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
               pathBuilder.k(9.27f, -3.11f, 11.0f, -7.5f);
               pathBuilder.d(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
               pathBuilder.b();

               pathBuilder.i(12.0f, 17.0f);
               pathBuilder.d(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
               pathBuilder.k(2.24f, -5.0f, 5.0f, -5.0f);
               pathBuilder.k(5.0f, 2.24f, 5.0f, 5.0f);
               pathBuilder.k(-2.24f, 5.0f, -5.0f, 5.0f);
               pathBuilder.b();

               pathBuilder.i(12.0f, 9.0f);
               pathBuilder.d(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
               pathBuilder.k(1.34f, 3.0f, 3.0f, 3.0f);
               pathBuilder.k(3.0f, -1.34f, 3.0f, -3.0f);
               pathBuilder.k(-1.34f, -3.0f, -3.0f, -3.0f);
               pathBuilder.b();

               o1.d_2.a(builder, pathBuilder.b, brush);
               iconVector = builder.b();
               h6.b0_2.i_2 = iconVector;
           } else {
               iconVector = h6.b0_2.i_2;
           }
       }

        // focusedState must hold a Boolean; when it is false, tint is replaced by j1.q.d.
        long tintColor = ((Boolean) focusedState.getValue()).booleanValue() ? tint : j1.q.d;

        // After the first build, every call with the same visible value passes the identical
        // vector reference. Only tintColor can differ between calls.
        n0.z0_2.a(48, 4, tintColor, null, null, iconVector, composer);

        return kotlin.Unit.INSTANCE;
    }
}
