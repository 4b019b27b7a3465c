package com.galtavex.zmcash.widget.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import kotlin.math.max

/**
 * A timeline for a list laid out in columns (spans): a vertical line runs between the columns,
 * and each item gets a dot on that line level with its top (or just below the previous item's
 * dot, where that would cover it), holding the item's number. Items left of the line keep
 * [Builder.setBackgroundActionRightOffset] clear of it, items right of it
 * [Builder.setBackgroundActionLeftOffset]. With [Builder.setNeedEndSymbol] the line ends in a
 * round mark holding [Builder.setEndValue] below the last row.
 *
 * Sizes are given in dp, text sizes in sp.
 */
class DotItemDecoration private constructor(builder: Builder) : RecyclerView.ItemDecoration() {

    /**
     * At least one column, so the divisions by spanGroupCount never divide by zero; both span
     * counts are clamped into 0..spanGroupCount.
     */
    private val spanGroupCount = max(1, builder.spanGroupCount)
    private val spansLeftOfLine = builder.backgroundActionSpanCount.coerceIn(0, spanGroupCount)
    private val spansWithoutDot = builder.endActionSpanCount.coerceIn(0, spanGroupCount)
    private val dotPadding = builder.backgroundActionPadding
    private val leftOffset = builder.backgroundActionLeftOffset
    private val rightOffset = builder.backgroundActionRightOffset
    private val groupPadding = builder.spanGroupPadding
    private val bottomOffset = builder.spanGroupBottomOffset
    private val needEndSymbol = builder.needEndSymbol
    private val endValue = builder.endValue

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.lineColor
        strokeWidth = builder.lineWidth
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // A value colour of 0 leaves the dots in the line colour.
        color = if (builder.valueColor != 0) builder.valueColor else builder.lineColor
    }
    private val letterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.backgroundLetterColor
        textSize = builder.backgroundLetterTextSize
        textAlign = Paint.Align.CENTER
    }
    private val endValuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.endValueColor
        textSize = builder.endValueTextSize
        textAlign = Paint.Align.CENTER
    }

    private var onSpanBackground: ((View, Int) -> Unit)? = null

    /**
     * Called with each item view and its span (column) index before the item is measured, so the
     * host can give the item a background per column.
     */
    fun setOnSpanBackground(listener: (View, Int) -> Unit) {
        onSpanBackground = listener
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = spanIndex(view, parent)
        // The listener runs each time the item is measured, not once per bind.
        onSpanBackground?.invoke(view, span)
        // Columns left of the line keep their clearance on their right, the others on their left;
        // every item gets groupPadding below it.
        if (span < spansLeftOfLine) {
            outRect.set(0, 0, rightOffset.toInt(), groupPadding.toInt())
        } else {
            outRect.set(leftOffset.toInt(), 0, 0, groupPadding.toInt())
        }
        val position = parent.getChildAdapterPosition(view)
        // The last spanGroupCount adapter positions count as the last row. With 5 items in 2
        // columns, positions 3 and 4 both get the extra bottom space.
        if (position != RecyclerView.NO_POSITION && position >= state.itemCount - spanGroupCount) {
            outRect.bottom += bottomOffset.toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount == 0) return
        // With 3 columns, 1 of them left of the line, and a 300px content width, the line sits
        // 100px right of the left padding.
        val lineX = parent.paddingLeft +
                (parent.width - parent.paddingLeft - parent.paddingRight).toFloat() * spansLeftOfLine / spanGroupCount

        var top = parent.height.toFloat()
        var bottom = 0f
        var firstShown = false
        var lastShown = false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // When item 0 is shown, the line starts at the centre of the highest dot position, one
            // radius below an item's top.
            top = minOf(top, child.top + dotRadius(position))
            bottom = max(bottom, child.bottom.toFloat())
            if (position == 0) firstShown = true
            if (position == state.itemCount - 1) lastShown = true
        }
        // With the first or last item scrolled off, the line runs to that edge of the list, so it
        // looks unbroken while scrolling.
        val lineTop = if (firstShown) top else 0f
        // The end mark is centred halfway into the extra bottom space below the lowest item.
        val endY = bottom + bottomOffset / 2
        val lineBottom = when {
            !lastShown -> parent.height.toFloat()
            needEndSymbol -> endY
            else -> bottom
        }
        c.drawLine(lineX, lineTop, lineX, lineBottom, linePaint)

        // Items of two columns can share a top, so the dots go down the line in item order, each
        // below the one before it.
        var previousDotBottom = Float.NEGATIVE_INFINITY
        val children = (0 until parent.childCount).map { parent.getChildAt(it) }
            .map { it to parent.getChildAdapterPosition(it) }
            .filter { (_, position) -> position != RecyclerView.NO_POSITION }
            .sortedBy { (_, position) -> position }
        for ((child, position) in children) {
            // Columns counted from the right by spansWithoutDot get no dot, and they do not push
            // later dots down.
            if (spanIndex(child, parent) >= spanGroupCount - spansWithoutDot) continue
            val radius = dotRadius(position)
            // For two items sharing top 100 with radius 12, the first dot centres at 112 and ends
            // at 124, and the second centres at max(112, 136) = 136.
            val cy = max(child.top + radius, previousDotBottom + radius)
            previousDotBottom = cy + radius
            c.drawCircle(lineX, cy, radius, dotPaint)
            // Dots number the items from 1.
            c.drawText((position + 1).toString(), lineX, baseline(cy, letterPaint), letterPaint)
        }

        if (needEndSymbol && lastShown) {
            // The end mark is drawn with the line paint, so it takes the line colour; its radius
            // grows with the width of the end text.
            val radius = endValuePaint.measureText(endValue) / 2 + dotPadding
            c.drawCircle(lineX, endY, radius, linePaint)
            c.drawText(endValue, lineX, baseline(endY, endValuePaint), endValuePaint)
        }
    }

    private fun dotRadius(position: Int): Float {
        val metrics = letterPaint.fontMetrics
        val letterHeight = metrics.descent - metrics.ascent
        // The dot fits the wider of the number's width and the text height, plus padding on every
        // side, so numbers with more digits get larger dots.
        return max(letterPaint.measureText((position + 1).toString()), letterHeight) / 2 + dotPadding
    }

    private fun baseline(centerY: Float, paint: Paint): Float {
        val metrics = paint.fontMetrics
        // Ascent is negative, so this moves the baseline down until the text's ascent-to-descent
        // box is centred on centerY.
        return centerY - (metrics.ascent + metrics.descent) / 2
    }

    private fun spanIndex(view: View, parent: RecyclerView): Int {
        // Other layout managers get position modulo the column count, which matches a grid filled
        // row by row; a view with no position falls into column 0.
        return when (val lp = view.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
            is GridLayoutManager.LayoutParams -> lp.spanIndex
            else -> max(0, parent.getChildAdapterPosition(view)) % spanGroupCount
        }
    }

    /**
     * Sizes are converted to pixels when they are set, using the context's display metrics, so
     * build() needs no context.
     */
    class Builder(context: Context) {
        private val metrics = context.resources.displayMetrics

        internal var backgroundActionSpanCount = 1
        internal var endActionSpanCount = 0
        internal var backgroundLetterTextSize = sp(12f)
        internal var backgroundActionPadding = dp(4f)
        internal var backgroundActionRightOffset = dp(16f)
        internal var backgroundActionLeftOffset = dp(16f)
        internal var backgroundLetterColor = Color.WHITE
        internal var spanGroupCount = 2
        /**
         * 0 is the value for "unset"; because 0 is also transparent, dots cannot be made fully
         * transparent.
         */
        internal var valueColor = 0
        internal var needEndSymbol = false
        internal var lineColor = Color.GRAY
        internal var lineWidth = dp(1f)
        internal var endValue = ""
        internal var endValueColor = Color.WHITE
        internal var endValueTextSize = sp(10f)
        internal var spanGroupPadding = 0f
        internal var spanGroupBottomOffset = 0f

        /** How many columns, from the left, lie left of the line. */
        fun setBackgroundActionSpanCount(count: Int) = apply { backgroundActionSpanCount = count }

        /** How many columns, from the right, get no dot. */
        fun setEndActionSpanCount(count: Int) = apply { endActionSpanCount = count }

        /** Size of the number in each dot, sp. */
        fun setBackgroundLetterTextSize(size: Float) = apply { backgroundLetterTextSize = sp(size) }

        /** Space between the number (or end value) and the edge of its dot, dp. */
        fun setBackgroundActionPadding(padding: Float) = apply { backgroundActionPadding = dp(padding) }

        /** Space between the line and the items left of it, dp. */
        fun setBackgroundActionRightOffset(offset: Float) = apply { backgroundActionRightOffset = dp(offset) }

        /** Space between the line and the items right of it, dp. */
        fun setBackgroundActionLeftOffset(offset: Float) = apply { backgroundActionLeftOffset = dp(offset) }

        fun setBackgroundLetterColor(color: Int) = apply { backgroundLetterColor = color }

        /** Number of columns of the layout. */
        fun setSpanGroupCount(count: Int) = apply { spanGroupCount = count }

        /** Fill colour of the dots; 0 keeps the line colour. */
        fun setValueColor(color: Int) = apply { valueColor = color }

        fun setNeedEndSymbol(need: Boolean) = apply { needEndSymbol = need }

        fun setLineColor(color: Int) = apply { lineColor = color }

        /** Line width, dp. */
        fun setLineWidth(width: Float) = apply { lineWidth = dp(width) }

        /** Text of the end mark. */
        fun setEndValue(value: String) = apply { endValue = value }

        fun setEndValueColor(color: Int) = apply { endValueColor = color }

        /** Size of the end mark's text, sp. */
        fun setEndValueTextSize(size: Float) = apply { endValueTextSize = sp(size) }

        /** Space below every item, dp. */
        fun setSpanGroupPadding(padding: Float) = apply { spanGroupPadding = dp(padding) }

        /** Extra space below the last row, where the end mark sits, dp. */
        fun setSpanGroupBottomOffset(offset: Float) = apply { spanGroupBottomOffset = dp(offset) }

        fun build(): DotItemDecoration = DotItemDecoration(this)

        private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)

        private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics)
    }
}
