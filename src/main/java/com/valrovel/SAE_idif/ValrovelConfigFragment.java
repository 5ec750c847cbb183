/*
 * Inflates the fragment_valrovel_config layout and wires its btnRele2 button so each tap sends the
 * fixed command "s,3,1,$" through the hosting MaquinaActivity's mandarCodigo method.
 */
package com.valrovel.SAE_idif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class ValrovelConfigFragment extends Fragment {
    private Button btnRele2;

    public static ValrovelConfigFragment newInstance(String param1, String param2) {

        return new ValrovelConfigFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_valrovel_config, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a MaquinaActivity, or this cast throws ClassCastException; the lambda
        // below keeps this reference and uses it on every tap.
        MaquinaActivity main = (MaquinaActivity) getActivity();
        btnRele2 = view.findViewById(R.id.btnRele2);
        btnRele2.setOnClickListener(view1 ->{
            // Every tap sends the same fixed string.
            main.mandarCodigo("s,3,1,$");
        });
    }
}
