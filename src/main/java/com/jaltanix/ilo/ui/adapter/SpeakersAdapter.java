/*
 * Shows a plain, unpaged list of speakers. submitList replaces the whole list and redraws every
 * row, getItemCount follows the current list, and each holder sends the speaker at its current
 * position to the listener when its row is tapped.
 */
package com.jaltanix.ilo.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanix.ilo.databinding.SpeakerItemBinding;
import com.jaltanix.ilo.model.agenda.Speaker;

import java.util.ArrayList;
import java.util.List;

public class SpeakersAdapter extends RecyclerView.Adapter<SpeakersAdapter.SpeakerViewHolder> {
    private final OnListItemClickedListener<Speaker> listener;
    /**
     * Starts out empty, so the adapter reports 0 rows before the first submitList.
     */
    private List<Speaker> speakers = new ArrayList<>();

    public SpeakersAdapter(OnListItemClickedListener<Speaker> listener) {
        this.listener = listener;
    }

    /**
     * Kept by reference like AgendaAdapter; the whole list is redrawn.
     */
    public void submitList(List<Speaker> speakers) {
        this.speakers = speakers;
        // There is no diffing, so every visible row is rebound and no per-item change animation
        // runs.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpeakerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpeakerItemBinding speakerItemBinding = SpeakerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SpeakerViewHolder(speakerItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeakerViewHolder holder, int position) {
        // Reads from whichever list was submitted last, so the position always indexes the list
        // that the item count came from.
        holder.bind(speakers.get(position));
    }

    @Override
    public int getItemCount() {
        return speakers.size();
    }

    public class SpeakerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final SpeakerItemBinding mDataBinding;

        SpeakerViewHolder(SpeakerItemBinding speakerItemBinding) {
            super(speakerItemBinding.getRoot());
            this.mDataBinding = speakerItemBinding;
            // Registered once per holder; onClick resolves the speaker when it fires.
            speakerItemBinding.getRoot().setOnClickListener(this);
        }

        void bind(Speaker speaker) {
            mDataBinding.setSpeaker(speaker);
            mDataBinding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // -1 while the row is being removed or rebound.
            if (getAdapterPosition() > -1) {
                // The position is read again here, so the speaker is the one shown now and not the
                // one bound when the holder was created.
                listener.onListItemClicked(speakers.get(getAdapterPosition()));
            }
        }
    }
}
