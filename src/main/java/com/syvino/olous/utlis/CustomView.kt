package com.syvino.olous.utlis

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain drawing surface; HexagonActivity only keeps a reference to one.
 */
class CustomView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
