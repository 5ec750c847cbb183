/*
 * Fills a dialog with two version lines: the installed app's versionName, read from the package
 * manager, and the board version number stored in BBDDGlobal.
 */
package com.valrovel.SAE_idif;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.valrovel.SAE_idif.databinding.FragmentInfoBinding;

/**
 * Fragmento dialogo con la version de la app y la de la placa conectada
 */

public class InfoFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInfoBinding binding = FragmentInfoBinding.inflate(inflater, container, false);
        BBDDGlobal bbddGlobal = (BBDDGlobal) requireActivity().getApplication();

        String versionApp;
        try {
            versionApp = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionApp = "";
        }
        binding.tvVeApp.setText(getString(R.string.ve_app, versionApp));
        // getVersion() is 0 until it is set, so a dialog opened before that shows board version 0.
        binding.tvVeMaquina.setText(getString(R.string.ve_maquina, bbddGlobal.getVersion()));

        return binding.getRoot();
    }
}
