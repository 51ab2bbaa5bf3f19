package text.gradient;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.core.ShaderLambda;

import i1.e_2;

import j1.i0_2;

import app.family.ui.k1_2;
import app.family.ui.z_2;

import app.state.k_2;

/**
 * A span that affects only how text is drawn. Because it implements UpdateAppearance rather than
 * changing metrics, applying it does not need a new layout.
 */
public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
  public final i0_2 brush;
  public final float brushSize;
  public final k1_2 shaderState;
  public final q0.i0_2 shaderLazy;

  public GradientTextStyle(i0_2 brush, float brushSize) {
    this.brush = brush;
    this.brushSize = brushSize;
    this.shaderState = z_2.s(new e_2(9205357640488583168L));
    this.shaderLazy = z_2.n(new ShaderLambda(this, 5));
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    k_2.b(textPaint, this.brushSize);
    // The span's shader replaces whatever shader the paint carried for this text range.
    textPaint.setShader((Shader)this.shaderLazy.getValue());
  }
}
