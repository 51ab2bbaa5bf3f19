/*
 * Text span that paints its characters with a shader held in Compose state and with a fixed alpha;
 * updateDrawState reads the current shader each time Android asks the span to update the paint.
 */
package text.gradient;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.core.ShaderLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import i1.Size;

import j1.ShaderBrush;

import app.state.TextPaintAlpha;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
  public final ShaderBrush brush;
  public final float alpha;
  /**
   * Uses structural equality, so writing a Size equal to the current one does not count as a
   * change for readers.
   */
  public final MutableState<Size> sizeState;
  public final State<Shader> shader;

  public GradientTextStyle(ShaderBrush brush, float alpha) {
    this.brush = brush;
    this.alpha = alpha;
    this.sizeState = SnapshotStateKt.mutableStateOf(new Size(9205357640488583168L), SnapshotStateKt.structuralEqualityPolicy());
    // derivedStateOf caches its result and recomputes only when snapshot state it read changes;
    // what it reads is up to ShaderLambda.
    this.shader = SnapshotStateKt.derivedStateOf(new ShaderLambda(this, 5));
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    TextPaintAlpha.setPaintAlpha(textPaint, this.alpha);
    // Reading the derived value here picks up any recomputed shader; the alpha is applied first,
    // through TextPaintAlpha.
    textPaint.setShader(this.shader.getValue());
  }
}
