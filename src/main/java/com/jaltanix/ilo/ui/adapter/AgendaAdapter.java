/*
 * RecyclerView adapter for a plain list of agenda sessions; submitList replaces the whole list and
 * redraws it. While binding, a session of type "1" that the user registered for takes the title,
 * details and speakers of the first course the user registered for. A session still without a
 * title then gets a fixed choose-a-course placeholder in English and Arabic. Taps pass the session
 * at the holder's current position to the listener.
 */
package com.jaltanix.ilo.ui.adapter;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.databinding.AgendaItemBinding;
import com.jaltanix.ilo.model.agenda.Course;
import com.jaltanix.ilo.model.agenda.Session;

import java.util.ArrayList;
import java.util.List;

public class AgendaAdapter extends RecyclerView.Adapter<AgendaAdapter.AgendaViewHolder> {
    private final OnListItemClickedListener<Session> listener;
    private List<Session> sessions = new ArrayList<>();

    public AgendaAdapter(OnListItemClickedListener<Session> listener) {
        this.listener = listener;
    }

    public void submitList(List<Session> sessions) {
        // The list is kept by reference, not copied, so later changes to it by the caller show
        // only after this method is called again.
        this.sessions = sessions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AgendaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AgendaItemBinding agendaItemBinding = AgendaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AgendaViewHolder(agendaItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AgendaViewHolder holder, int position) {
        holder.bind(sessions.get(position));
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    public class AgendaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AgendaItemBinding mDataBinding;

        AgendaViewHolder(AgendaItemBinding agendaItemBinding) {
            super(agendaItemBinding.getRoot());
            this.mDataBinding = agendaItemBinding;
            agendaItemBinding.getRoot().setOnClickListener(this);
        }

        void bind(Session session) {
            if (session == null) {
                Resources resources = mDataBinding.getRoot().getContext().getResources();
                mDataBinding.courseTitle.setText(resources.getString(R.string.loading));
            } else {
                // Only registered type "1" sessions are rewritten. For example, courses [A
                // unregistered, B registered, C registered] make the row show B.
                if (session.getType().equals("1") && session.getUserRegistered()) {
                    if (session.getCourses() != null && session.getCourses().size() > 0) {
                        Course courseToShow = null;
                        for (Course course : session.getCourses()) {
                            if (course.getUserRegistered() != null && course.getUserRegistered()) {
                                courseToShow = course;
                                break;
                            }
                        }
                        // The session object itself is changed, so the copied course text stays on
                        // it after this bind and also on the list the caller passed in.
                        if (courseToShow != null) {
                            session.setTitle(courseToShow.getTitle());
                            session.setTitleAr(courseToShow.getTitleAr());
                            session.setDetails(courseToShow.getDetails());
                            session.setDetailsAr(courseToShow.getDetailsAr());
                            session.setSpeakers(courseToShow.getSpeakers());
                        }
                    }
                }
                // Runs after the course copy, so it also covers a registered session where no
                // course was marked registered or the chosen course had a blank title.
                if (session.getTitle() == null || session.getTitle().trim().isEmpty()) {
                    session.setTitle("Optional Session");
                    session.setTitleAr("كورس اختياري");
                    session.setDetails("Please choose Course");
                    session.setDetailsAr("من فضلك اختر كورس");
                }
                mDataBinding.setSession(session);
                mDataBinding.executePendingBindings();
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 (NO_POSITION) while the holder is being removed or
            // before layout catches up, so such taps are dropped.
            if (getAdapterPosition() > -1) {
                Session clickedSession = sessions.get(getAdapterPosition());
                listener.onListItemClicked(clickedSession);
            }
        }
    }
}
