package com.dreamlin.widget.radius

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The View the layouts use for rounded backgrounds; no layout sets a corner radius yet.
 */
class RadiusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
