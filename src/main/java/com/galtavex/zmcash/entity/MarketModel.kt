/*
 * A list of market items. Each override only delegates to ArrayList, so it behaves like a plain
 * ArrayList.
 */
package com.galtavex.zmcash.entity

import java.util.ArrayList

class MarketModel:  ArrayList<MarketModelItem>(){
    override fun contains(element: MarketModelItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: MarketModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MarketModelItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Data-class equality compares every field, so this removes the first item whose fields all
     * match.
     */
    override fun remove(element: MarketModelItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException unless index is in 0 until size.
     */
    override fun removeAt(index: Int): MarketModelItem {
        return super.removeAt(index)
    }
}
