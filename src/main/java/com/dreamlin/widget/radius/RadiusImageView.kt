package com.dreamlin.widget.radius

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView drawn with rounded corners; the radius comes from the app's `radius` attribute
 * (a dimension) when the layout sets it.
 */
class RadiusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius: Float = readRadius(context, attrs)

    private val clip = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        if (radius <= 0f) return super.onDraw(canvas)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}

/** The app attribute `radius` of these attrs in pixels, 0 when it is not set or not defined. */
internal fun readRadius(context: Context, attrs: AttributeSet?): Float {
    val attr = context.resources.getIdentifier("radius", "attr", context.packageName)
    if (attrs == null || attr == 0) return 0f
    val array = context.obtainStyledAttributes(attrs, intArrayOf(attr))
    val value = array.getDimension(0, 0f)
    array.recycle()
    return value
}
