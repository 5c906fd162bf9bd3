/*
 * Exposes the name and date text views of one resources list row and holds the Resource shown in
 * it. The Resource lives in the @Bindable field mResource. setResource is left abstract so the
 * Impl subclass can store the value and mark the row dirty. getResource simply returns the stored
 * value, which is null until one is set. The static inflate overloads supply DataBindingUtil's
 * default component when none is given, and all of them resolve R.layout.resources_item. The bind
 * pair wraps a row view that is already inflated.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.resources.Resource;

/**
 * Binding for R.layout.resources_item: the file name and date of a single Resource variable.
 */
public abstract class ResourcesItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvResourceDate;
    @NonNull
    public final TextView tvResourceName;
    @Bindable
    protected Resource mResource;

    protected ResourcesItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvResourceDate, TextView tvResourceName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvResourceDate = tvResourceDate;
        this.tvResourceName = tvResourceName;
    }

    public abstract void setResource(@Nullable Resource resource);

    @Nullable
    public Resource getResource() {
        return mResource;
    }

    @NonNull
    public static ResourcesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResourcesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ResourcesItemBinding>inflate(inflater, R.layout.resources_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ResourcesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResourcesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false leaves the row detached and without layout params from a
        // parent.
        return DataBindingUtil.<ResourcesItemBinding>inflate(inflater, R.layout.resources_item, null, false, bindingComponent);
    }

    public static ResourcesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ResourcesItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ResourcesItemBinding)bind(bindingComponent, view, R.layout.resources_item);
    }
}
