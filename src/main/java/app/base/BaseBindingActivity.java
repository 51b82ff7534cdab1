/*
 * Gives subclasses a view binding as their content view. onCreate calls super first, then inflates
 * through the subclass's getBindingInflater and shows the binding root, and onDestroy clears the
 * binding.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import ch.valneza.disco.ui.screens.base.BaseActivity;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends BaseActivity {
    public ViewBinding binding;

    /**
     * Returns null before onCreate has run and after onDestroy, because the field is null then and
     * fails the instanceof check.
     */
    public final VB getBinding() {
        ViewBinding currentBinding = this.binding;
        if (!(currentBinding instanceof ViewBinding)) {
            return null;
        }
        return (VB) currentBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Function1<LayoutInflater, VB> bindingInflater = getBindingInflater();
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewBinding inflatedBinding = bindingInflater.invoke(layoutInflater);
        this.binding = inflatedBinding;
        // If the inflater returns a null binding, setContentView receives null.
        setContentView(inflatedBinding == null ? null : inflatedBinding.getRoot());
    }

    public abstract Function1<LayoutInflater, VB> getBindingInflater();

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void _$_clearFindViewByIdCache() {}
}
