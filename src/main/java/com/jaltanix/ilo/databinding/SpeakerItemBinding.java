/*
 * Exposes the photo and name views of one speaker row and holds the Speaker shown in it. mSpeaker
 * is the @Bindable field that the abstract setSpeaker fills in the Impl subclass. getSpeaker reads
 * it back and returns null until a speaker is set. The inflate overloads that omit a
 * DataBindingComponent use DataBindingUtil's default and forward to the ones that name
 * R.layout.speaker_item. The bind overloads attach this binding to a row view that already exists.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.agenda.Speaker;

/**
 * Binding for R.layout.speaker_item: the photo and name of a single Speaker variable.
 */
public abstract class SpeakerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSpeakerPhoto;
    @NonNull
    public final TextView tvSpeakerName;
    @Bindable
    protected Speaker mSpeaker;

    protected SpeakerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSpeakerPhoto, TextView tvSpeakerName
    ) {
        // The subclass passes 0 as _localFieldCount, so no field of the Speaker is observed. A
        // changed speaker reaches the views only through setSpeaker or invalidateAll.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSpeakerPhoto = ivSpeakerPhoto;
        this.tvSpeakerName = tvSpeakerName;
    }

    public abstract void setSpeaker(@Nullable Speaker speaker);

    @Nullable
    public Speaker getSpeaker() {
        return mSpeaker;
    }

    @NonNull
    public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SpeakerItemBinding>inflate(inflater, R.layout.speaker_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SpeakerItemBinding>inflate(inflater, R.layout.speaker_item, null, false, bindingComponent);
    }

    public static SpeakerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SpeakerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SpeakerItemBinding)bind(bindingComponent, view, R.layout.speaker_item);
    }
}
