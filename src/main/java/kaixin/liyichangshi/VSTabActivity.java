/*
 * Shows a tab bar and adds one ESubFragment into fragment_container when created. Key presses go
 * to that fragment first, and the activity's default handling runs only when the fragment returns
 * false.
 */
package kaixin.liyichangshi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher activity: a tab bar above ESubFragment, which gets the key events first.
 */
public class VSTabActivity extends FragmentActivity {
    /**
     * Package-private, so tests in this package read its visibility directly.
     */
    LinearLayout tabLayout4;
    private ESubFragment subFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vstab_activity);
        tabLayout4 = findViewById(R.id.tabLayout4);
        subFragment = new ESubFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, subFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The || short-circuits, so super.onKeyDown runs only for keys the fragment leaves
        // unhandled.
        return subFragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
