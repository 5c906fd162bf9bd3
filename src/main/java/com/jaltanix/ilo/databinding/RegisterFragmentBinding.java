/*
 * Gives typed access to the registration form's twelve views: five text fields, the gender radio
 * group with its two buttons, the country spinner, the register button, the progress bar and the
 * toolbar back image. Instances come from inflating register_fragment or from binding a view
 * already inflated from it. Each overload without a component forwards to its twin using
 * DataBindingUtil's default component. The fields are final and set once, so the same view objects
 * are returned for the binding's whole life.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.jaltanix.ilo.R;

/**
 * Binding for R.layout.register_fragment: the form fields registerUser needs, the register
 * button and the progress bar; it declares no variables.
 */
public abstract class RegisterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etOrganization;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final RadioButton rbFemale;
    @NonNull
    public final RadioButton rbMale;
    @NonNull
    public final RadioGroup rgGender;
    @NonNull
    public final Spinner spCountry;
    @NonNull
    public final ImageView toolbarBack;

    /**
     * The five EditText arguments and the two RadioButton arguments share types, so their
     * alphabetical order here is the only thing tying each one to the right field. The subclass
     * must pass etEmail before etName even though etName has the lower slot there.
     */
    protected RegisterFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnRegister, EditText etEmail, EditText etName, EditText etOrganization
        , EditText etPassword, EditText etPhone, ProgressBar progressbar, RadioButton rbFemale
        , RadioButton rbMale, RadioGroup rgGender, Spinner spCountry, ImageView toolbarBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etOrganization = etOrganization;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.progressbar = progressbar;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgGender = rgGender;
        this.spCountry = spCountry;
        this.toolbarBack = toolbarBack;
    }

    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RegisterFragmentBinding>inflate(inflater, R.layout.register_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false returns the form root unattached, so the caller must add it to
        // a container.
        return DataBindingUtil.<RegisterFragmentBinding>inflate(inflater, R.layout.register_fragment, null, false, bindingComponent);
    }

    public static RegisterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from register_fragment.
        return (RegisterFragmentBinding)bind(bindingComponent, view, R.layout.register_fragment);
    }
}
