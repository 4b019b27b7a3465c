/*
 * A RecyclerView adapter over its own copy of the items. Row binding and row clicks are handed to
 * the lambdas set with onBind and onItemClick. Each holder gets its click listener once, at
 * creation, and finds its item when it is clicked.
 */
package com.dreamlin.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over one item layout: onBind fills a row, onItemClick gets clicks on a whole row.
 */
open class BaseAdapter<T>(private val layoutRes: Int) : RecyclerView.Adapter<BaseAdapter.BaseViewHolder<T>>() {

    private val items = mutableListOf<T>()
    private var bind: ((BaseViewHolder<T>, T) -> Unit)? = null
    private var click: ((Int, View, T) -> Unit)? = null

    fun setData(list: List<T>?) {
        // Copies the list, so later changes to the caller's list show only after another setData;
        // a null list empties the adapter.
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun onBind(bind: (BaseViewHolder<T>, T) -> Unit) {
        this.bind = bind
    }

    fun onItemClick(click: (Int, View, T) -> Unit) {
        this.click = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val holder = BaseViewHolder<T>(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            // The position is read at click time; NO_POSITION, for a row being removed, is skipped
            // so items is never indexed with -1.
            if (position != RecyclerView.NO_POSITION) click?.invoke(position, v, items[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        bind?.invoke(holder, items[position])
    }

    override fun getItemCount(): Int = items.size

    class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun <V : View> findView(id: Int): V? = itemView.findViewById(id)

        fun setText(id: Int, text: CharSequence?) {
            findView<TextView>(id)?.text = text
        }
    }
}
