/*
 * Builds a new GradientDrawable for a view's background from data-binding attributes, turning dp
 * sizes into pixels with the view's display density.
 */
package com.dreamlin.base.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View

object DrawablesBindingAdapter {

    /**
     * Sets a GradientDrawable background: shape (a GradientDrawable shape constant), solid colour,
     * stroke colour, stroke width, dash width and gap, and corner radius, the sizes in dp. The
     * data-binding call passes the whole attribute list by position; the arguments after the
     * corner radius (per-corner radii, gradients and the state variants) are not used.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun setViewBackground(
        view: View, shape: Int, solidColor: Int, strokeColor: Int, strokeWidth: Float,
        dashWidth: Float, dashGap: Float, radius: Float, a8: Float, a9: Float, a10: Float,
        a11: Float, a12: Any?, a13: Any?, a14: Any?, a15: Int, a16: Int, a17: Any?, a18: Any?,
        a19: Float, a20: Float, a21: Float, a22: Float, a23: Float, a24: Float, a25: Float,
        a26: Float, a27: Float, a28: Float, a29: Float, a30: Int, a31: Any?, a32: Int, a33: Float,
        a34: Float, a35: Float, a36: Float, a37: Float, a38: Float, a39: Float, a40: Float,
        a41: Any?, a42: Any?, a43: Any?, a44: Int, a45: Int, a46: Any?, a47: Any?, a48: Float,
        a49: Float, a50: Float, a51: Float, a52: Float, a53: Float, a54: Float, a55: Float,
        a56: Float, a57: Float, a58: Float, a59: Int, a60: Any?, a61: Int, a62: Float, a63: Float,
        a64: Float, a65: Float, a66: Float, a67: Float, a68: Float, a69: Float, a70: Any?,
        a71: Any?, a72: Any?, a73: Int, a74: Int, a75: Any?, a76: Any?, a77: Float, a78: Float,
        a79: Float, a80: Float, a81: Float, a82: Float, a83: Float, a84: Float, a85: Float,
        a86: Float, a87: Float, a88: Int, a89: Any?, a90: Int, a91: Float, a92: Float, a93: Float,
        a94: Float, a95: Float, a96: Float, a97: Float, a98: Float, a99: Any?, a100: Any?,
        a101: Any?, a102: Int, a103: Int, a104: Any?, a105: Any?, a106: Float, a107: Float,
        a108: Float, a109: Float, a110: Float, a111: Float, a112: Float, a113: Float, a114: Float,
        a115: Float, a116: Float, a117: Int, a118: Any?, a119: Int, a120: Float, a121: Float,
        a122: Float, a123: Float, a124: Float, a125: Float, a126: Float, a127: Float, a128: Any?,
        a129: Any?, a130: Any?, a131: Int, a132: Int, a133: Any?, a134: Any?, a135: Float,
        a136: Float, a137: Float, a138: Float, a139: Float, a140: Float, a141: Float, a142: Float,
        a143: Float, a144: Float, a145: Float, a146: Int, a147: Any?, a148: Int, a149: Float,
        a150: Float, a151: Float, a152: Float, a153: Float, a154: Float, a155: Float, a156: Float,
        a157: Any?, a158: Any?, a159: Any?, a160: Int, a161: Int, a162: Any?, a163: Any?,
        a164: Float, a165: Float, a166: Float, a167: Float, a168: Float, a169: Float, a170: Float,
        a171: Float, a172: Float, a173: Float, a174: Float, a175: Int, a176: Any?, a177: Int,
        a178: Float, a179: Float, a180: Float, a181: Float, a182: Float, a183: Float, a184: Float,
        a185: Float, a186: Any?, a187: Any?, a188: Any?, a189: Int, a190: Int, a191: Any?,
        a192: Any?, a193: Float, a194: Float, a195: Float, a196: Float, a197: Float, a198: Float,
        a199: Float, a200: Float, a201: Float, a202: Float, a203: Float, a204: Any?, a205: Any?,
        a206: Any?, a207: Any?, a208: Any?, a209: Any?, a210: Any?
    ) {
        // Density is pixels per dp. At density 3.0, a 1.5 dp stroke becomes (1.5 * 3).toInt() = 4
        // px, and an 8 dp radius becomes 24f px.
        val density = view.resources.displayMetrics.density
        // A new drawable is created on every call, so a rebind replaces the old shape completely
        // and does not change a drawable shared with another view.
        view.background = GradientDrawable().apply {
            setShape(shape)
            // The colour is an int; a value of 0 is fully transparent, so the fill then shows
            // nothing.
            setColor(solidColor)
            // A stroke width of zero or less skips the stroke, and then strokeColor, dashWidth and
            // dashGap have no effect.
            if (strokeWidth > 0f) {
                // The stroke width is cut to whole pixels, while the dash width and gap stay
                // fractional; a dash width of 0 draws a solid line.
                setStroke((strokeWidth * density).toInt(), strokeColor, dashWidth * density, dashGap * density)
            }
            // One radius for all four corners; GradientDrawable uses it only for the rectangle
            // shape.
            cornerRadius = radius * density
        }
    }
}
