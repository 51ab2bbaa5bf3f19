/*
 * Applies a DrawStyle to text paint: FillStyle sets FILL only, a StrokeStyle sets STROKE with its
 * width, miter, join and cap, and any other style throws.
 */
package text.gradient

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawing.DrawStyle
import drawing.FillStyle
import drawing.StrokeStyle

class StrokeTextStyle(val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance{

    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return
        val  currentStyle = drawStyle
        if (currentStyle == FillStyle) {
            tp.style = Paint.Style.FILL
            return
        }
        if (currentStyle !is StrokeStyle) {
            throw NoWhenBranchMatchedException()
        }
        tp.style = Paint.Style.STROKE
        val  stroke: StrokeStyle = currentStyle
        tp.strokeWidth = stroke.width
        tp.strokeMiter = stroke.miter
        val strokeJoin : Int = stroke.join
        // Join code 1 is ROUND and 2 is BEVEL; 0 and any unknown code fall back to MITER.
        tp.strokeJoin = when (strokeJoin) {
            1 ->  {
                Paint.Join.ROUND
            }
            2 ->  {
                Paint.Join.BEVEL
            }
            else ->{
                Paint.Join.MITER
            }
        }
        val strokeCap : Int = stroke.cap
        // Cap code 1 is ROUND and 2 is SQUARE; any other code gives BUTT.
        tp.strokeCap = when (strokeCap) {
            1 ->{
                Paint.Cap.ROUND
            }
            2 ->  {
                Paint.Cap.SQUARE
            }
            else ->{
                Paint.Cap.BUTT
            }
        }
        // Clears any path effect already set on the paint.
        tp.pathEffect= null
    }
}
