package ch.valneza.unity.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A holder over the layout [resId], inflated into [parent] without attaching it. */
abstract class BaseRecyclerViewHolder<T>(context: Context, resId: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(resId, parent, false))
