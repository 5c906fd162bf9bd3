/*
 * Shows one card for each resource type. Each of the five cards opens the resource list with its
 * ResourcesRepository type constant in the navigation arguments. Back pops this screen.
 */
package com.jaltanix.ilo.ui.resources;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.data.ResourcesRepository;
import com.jaltanix.ilo.databinding.ResourceTypeFragmentBinding;

/**
 * One card per resource type; each opens the resource list filtered to that type.
 */
public class ResourceTypeFragment extends Fragment {

    private ResourceTypeFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.resource_type_fragment, container, false);
        binding.toolbarBack.setOnClickListener(v -> Navigation.findNavController(binding.getRoot()).popBackStack());
        // The five handlers differ only in the constant they pass, so a new type needs a card and
        // one more line here.
        binding.cvMaterials.setOnClickListener(v -> openResources(ResourcesRepository.type_materials));
        binding.cvPresentations.setOnClickListener(v -> openResources(ResourcesRepository.type_presentations));
        binding.cvBios.setOnClickListener(v -> openResources(ResourcesRepository.type_bios));
        binding.cvStories.setOnClickListener(v -> openResources(ResourcesRepository.type_stories));
        binding.cvParticipant.setOnClickListener(v -> openResources(ResourcesRepository.type_participant));
        return binding.getRoot();
    }

    /**
     * ResourcesFragment reads the type back from its arguments under "type".
     */
    private void openResources(int type) {
        Bundle bundle = new Bundle();
        // The key must match the one ResourcesFragment reads. Bundle.getInt returns 0 for a
        // missing key, so a mismatch would request type 0 instead of failing.
        bundle.putInt("type", type);
        // Navigates by action id, so the action must exist from this destination in the navigation
        // graph.
        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.action_resourceTypeFragment_to_resourcesFragment, bundle);
    }
}
