/*
 * Keeps one SpannableStringBuilder and the index where the last appended segment begins. Each
 * style setter spans from that index to the builder's end. create() hands the builder to the
 * TextView with link movement, so click spans respond. Calls chain because every method but create
 * returns the same instance.
 */
package com.dreamlin.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/**
 * Builds a styled text for a TextView. Each style call applies to the segment appended just before
 * it; create() puts the text on the view.
 */
class SpanUtils private constructor(private val textView: TextView) {

    companion object {
        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }

    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        // Example: after append("Hi ") and append("you"), start is 3 and length is 6, so a
        // following setBold() covers "you" only. Several style calls in a row all stack on that
        // same range.
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils = span(ForegroundColorSpan(color))

    fun setBold(): SpanUtils = span(StyleSpan(Typeface.BOLD))

    fun setFontSize(size: Int, isDp: Boolean): SpanUtils = span(AbsoluteSizeSpan(size, isDp))

    /**
     * Appends the drawable as one image character; align is an ImageSpan alignment.
     */
    fun appendImage(resId: Int, align: Int): SpanUtils {
        // The space is the one character the ImageSpan draws over. Because append moves start onto
        // it, the span covers exactly that character.
        append(" ")
        return span(ImageSpan(textView.context, resId, align))
    }

    fun setClickSpan(color: Int, underline: Boolean, listener: View.OnClickListener): SpanUtils =
        span(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        })

    fun create(): SpannableStringBuilder {
        textView.text = builder
        // Without LinkMovementMethod, taps on a ClickableSpan never reach onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return builder
    }

    private fun span(what: Any): SpanUtils {
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span, so the next
        // append does not inherit this style.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
