package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import ch.valneza.disco.ui.screens.base.BaseActivity;

import i.s.a.l_2;

public abstract class BaseBindingActivity<VB extends c.d0.a> extends BaseActivity {
    public c.d0.a binding;

    /**
     * Returns null before onCreate has inflated the binding and again after onDestroy has cleared
     * it.
     */
    public final VB getBinding() {
        c.d0.a currentBinding = this.binding;
        if (!(currentBinding instanceof c.d0.a)) {
            return null;
        }
        return (VB) currentBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        l_2<LayoutInflater, VB> bindingInflater = getBindingInflater();
        LayoutInflater layoutInflater = getLayoutInflater();
        // The subclass inflater runs once per onCreate, after super.onCreate and before
        // setContentView.
        c.d0.a inflatedBinding = bindingInflater.invoke(layoutInflater);
        this.binding = inflatedBinding;
        setContentView(inflatedBinding == null ? null : inflatedBinding.getRoot());
    }

    public abstract l_2<LayoutInflater, VB> getBindingInflater();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed view hierarchy is not kept reachable; getBinding returns null
        // from here on.
        this.binding = null;
    }

    @Override
    public void _$_clearFindViewByIdCache() {}
}
