/*
 * Exposes the back icon and title views of the toolbar layout and offers static factories for it.
 * The inflate overloads without a DataBindingComponent take DataBindingUtil's default and forward
 * to the ones that name R.layout.toolbar_layout, so each path inflates that same layout. The bind
 * overloads wrap an already inflated toolbar instead. The protected constructor only stores the
 * two views, and with no variables the binding carries no data of its own.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanix.ilo.R;

/**
 * Binding for R.layout.toolbar_layout: the back icon and the title; it declares no variables.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;

    protected ToolbarLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView toolbarBack, TextView toolbarTitle
    ) {
        // Passes the observable field count on to ViewDataBinding; this layout has no variables to
        // observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ToolbarLayoutBinding>inflate(inflater, R.layout.toolbar_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false return the toolbar detached, with no layout params taken from a
        // parent.
        return DataBindingUtil.<ToolbarLayoutBinding>inflate(inflater, R.layout.toolbar_layout, null, false, bindingComponent);
    }

    public static ToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ToolbarLayoutBinding)bind(bindingComponent, view, R.layout.toolbar_layout);
    }
}
