package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses overriding onBind should call super so that item always holds the value bound last.
 */
public abstract class BindingViewHolder<T, VB extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {
    public final VB binding;
    public T item;

    public BindingViewHolder(VB vb) {
        super(vb.getRoot());
        View view = vb.getRoot();
        // Default to full width and wrapped height when the root has no layout params yet
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        this.binding = vb;
    }

    public void onBind(T t) {
        this.item = t;
    }
}
