package com.renroria.bbteacher;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renroria.bbteacher.ui.fragment.UserFragment;

/**
 * The launcher: hosts the profile tab.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, UserFragment.newInstance(getString(R.string.tab_user)))
                    .commit();
        }
    }
}
