/*
 * Displays the mast screen by inflating its layout. It holds no state and binds no views or
 * listeners, so the screen is only the static layout.
 */
package com.valrovel.SAE_idif;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragmento de la interfaz de usuario del mastil
 */

public class MastilFragment extends Fragment {



    // Crear una instancia de la clase
    public static MastilFragment newInstance(String param1, String param2) {
        // Both parameters are ignored and no arguments are set.
        return new MastilFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mastil, container, false);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

}
