/*
 * Gives typed access to the resource-type screen's toolbar and its five cards, built by inflating
 * resource_type_fragment or by binding a view already inflated from it. The overloads without a
 * component forward to their twins with DataBindingUtil's default component. Those twins hand the
 * layout id to DataBindingUtil, which builds the concrete subclass. The view fields are final and
 * set once in the constructor.
 */
package com.jaltanix.ilo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanix.ilo.R;

/**
 * Binding for R.layout.resource_type_fragment: toolbar and one card per
 * ResourcesRepository.type_*; it declares no variables.
 */
public abstract class ResourceTypeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvBios;
    @NonNull
    public final CardView cvMaterials;
    @NonNull
    public final CardView cvParticipant;
    @NonNull
    public final CardView cvPresentations;
    @NonNull
    public final CardView cvStories;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * The five CardView arguments share a type, so only their alphabetical order (bios, materials,
     * participant, presentations, stories) ties each one to its field. A subclass passing them in
     * another order would compile and wire the wrong card.
     */
    protected ResourceTypeFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView cvBios, CardView cvMaterials, CardView cvParticipant, CardView cvPresentations
        , CardView cvStories, ImageView toolbarBack, TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBios = cvBios;
        this.cvMaterials = cvMaterials;
        this.cvParticipant = cvParticipant;
        this.cvPresentations = cvPresentations;
        this.cvStories = cvStories;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ResourceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResourceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null the layout is added to root, but the
        // returned binding still wraps the layout's own top view.
        return DataBindingUtil.<ResourceTypeFragmentBinding>inflate(inflater, R.layout.resource_type_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ResourceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResourceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ResourceTypeFragmentBinding>inflate(inflater, R.layout.resource_type_fragment, null, false, bindingComponent);
    }

    public static ResourceTypeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ResourceTypeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from resource_type_fragment.
        return (ResourceTypeFragmentBinding)bind(bindingComponent, view, R.layout.resource_type_fragment);
    }
}
