/*
 * Shows one agenda entry taken from the activity-scoped AgendaViewModel, lists its speakers, and
 * lets the user email a speaker from that list. onCreateView inflates the data-bound layout and
 * wires the back button. onActivityCreated then reads either the selected session or the selected
 * course, depending on the view model's isSession flag, binds it, and pops back when nothing is
 * selected. A tap on a speaker row arrives through onListItemClicked, which builds an email
 * chooser.
 */
package com.jaltanix.ilo.ui.agenda.sessionDetails;

import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.databinding.SessionDetailsFragmentBinding;
import com.jaltanix.ilo.di.Injection;
import com.jaltanix.ilo.helpers.ViewHelpers;
import com.jaltanix.ilo.model.agenda.Session;
import com.jaltanix.ilo.model.agenda.Speaker;
import com.jaltanix.ilo.ui.adapter.OnListItemClickedListener;
import com.jaltanix.ilo.ui.adapter.SpeakersAdapter;
import com.jaltanix.ilo.ui.agenda.AgendaViewModel;

public class SessionDetailsFragment extends Fragment implements OnListItemClickedListener<Speaker> {

    private SessionDetailsFragmentBinding binding;

    private AgendaViewModel mViewModel;

    /**
     * The fragment takes no arguments; what it shows is read from the shared AgendaViewModel, so a
     * session or course must be selected there before this screen opens.
     */
    public static SessionDetailsFragment newInstance() {
        return new SessionDetailsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.session_details_fragment, container, false);
        View root = binding.getRoot();
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(binding.getRoot()).popBackStack();
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity rather than this fragment, so this is the same AgendaViewModel
        // instance that other fragments of that activity, such as the home screen, get and use.
        mViewModel = ViewModelProviders.of(getActivity(),
                Injection.provideViewModelFactory(getContext()))
                .get(AgendaViewModel.class);

        Session  selectedSession;
        if(mViewModel.isSession()){
            selectedSession = mViewModel.getSelectedSession();
        }else{
            selectedSession = mViewModel.getSelectedCourse();
        }

        binding.setSession(selectedSession);
        // With no selection there is nothing to show, so the screen pops itself; the return keeps
        // the speaker setup below from dereferencing null.
        if(selectedSession == null ){
            Navigation.findNavController(binding.getRoot()).popBackStack();
            return;
        }

            // The list is set up only when the entry has at least one speaker; with a null or
            // empty speaker list the RecyclerView gets no adapter or layout manager.
            if(selectedSession.getSpeakers()!= null
                    && selectedSession.getSpeakers().size() >0){
                SpeakersAdapter speakersAdapter = new SpeakersAdapter(this);
                speakersAdapter.submitList(selectedSession.getSpeakers());
                binding.rvSpeakers.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.rvSpeakers.setAdapter(speakersAdapter);

        }
    }

    @Override
    public void onListItemClicked(Speaker item) {
        // ACTION_SENDTO with a bare mailto: URI targets email handlers; the recipient goes in
        // EXTRA_EMAIL as a one-element array, and the body starts empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("message/rfc822");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{item.getSpeakerEmail()});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Rural development academy");
        intent.putExtra(Intent.EXTRA_TEXT   , "");
        // createChooser lets the user pick an app each time; if no activity can handle it,
        // startActivity throws ActivityNotFoundException, which becomes a snackbar instead of a
        // crash.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
        } catch (ActivityNotFoundException ex) {
            ViewHelpers.showSnackBar(binding.getRoot(), "There are no email clients installed.");
        }
    }
}
