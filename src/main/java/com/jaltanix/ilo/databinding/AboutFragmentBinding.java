/*
 * Gives the about screen typed access to its views and static ways to create them. Inflate
 * overloads without a component fill in DataBindingUtil's default and delegate, so every path ends
 * in DataBindingUtil.inflate with R.layout.about_fragment. bind wraps a view that was already
 * inflated from that layout. AboutFragmentBindingImpl looks the views up and hands them to the
 * protected constructor.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanix.ilo.R;

/**
 * Binding for R.layout.about_fragment that exposes the toolbar views and the web view that shows
 * the about page; it declares no variables.
 */
public abstract class AboutFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final WebView webView;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; it goes straight
     * to ViewDataBinding.
     */
    protected AboutFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView toolbarBack, TextView toolbarTitle, WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.webView = webView;
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new view to root; false uses root only for layout params.
        return DataBindingUtil.<AboutFragmentBinding>inflate(inflater, R.layout.about_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the view is created unattached and without parent layout params.
        return DataBindingUtil.<AboutFragmentBinding>inflate(inflater, R.layout.about_fragment, null, false, bindingComponent);
    }

    public static AboutFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AboutFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id chooses the binding class from the mapper, so the cast holds only for a
        // view from R.layout.about_fragment.
        return (AboutFragmentBinding)bind(bindingComponent, view, R.layout.about_fragment);
    }
}
