/*
 * Gives typed access to the views of the login form, built either by inflating login_fragment or
 * by binding a view already inflated from it. Each static factory without a component argument
 * forwards to its twin, passing DataBindingUtil's default component. That twin hands the layout id
 * to DataBindingUtil, which builds the concrete subclass and returns it cast to this type. The
 * view fields are final and set once in the constructor, so the same view objects are returned for
 * the binding's whole life.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanix.ilo.R;

/**
 * Binding for R.layout.login_fragment that exposes the login form's fields, links, button and
 * progress bar; it declares no variables.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView loginAsGuest;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final TextView tvForgotPassword;
    @NonNull
    public final TextView tvRegister;

    /**
     * Receives the views already looked up by the subclass, in alphabetical order of field name
     * rather than layout order. The two EditText and three TextView arguments share types, so
     * passing them in another order would still compile and wire the wrong views.
     */
    protected LoginFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin, EditText etEmail, EditText etPassword, TextView loginAsGuest
        , ProgressBar progressbar, TextView tvForgotPassword, TextView tvRegister
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.loginAsGuest = loginAsGuest;
        this.progressbar = progressbar;
        this.tvForgotPassword = tvForgotPassword;
        this.tvRegister = tvRegister;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoginFragmentBinding>inflate(inflater, R.layout.login_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false returns the root unattached, so the caller must add it to a
        // container itself.
        return DataBindingUtil.<LoginFragmentBinding>inflate(inflater, R.layout.login_fragment, null, false, bindingComponent);
    }

    public static LoginFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding for a view already inflated from login_fragment; the cast holds only
        // for that layout.
        return (LoginFragmentBinding)bind(bindingComponent, view, R.layout.login_fragment);
    }
}
