package com.dreamlin.widget.radius

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A View whose background and content are drawn with rounded corners; the radius comes from the
 * app's `radius` attribute (a dimension) when the layout sets it.
 */
class RadiusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val radius: Float = readRadius(context, attrs)

    private val clip = Path()
    private val bounds = RectF()

    override fun draw(canvas: Canvas) {
        if (radius <= 0f) return super.draw(canvas)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
