/*
 * Switches between two GodOrGoddessFragment panels (mode 1 and mode 0) from a radio group, with
 * both held in R.id.content_god. Each panel is created the first time its button is checked, added
 * with a fixed tag, and afterwards only shown or hidden. currentFragment records which panel is
 * visible so the next switch can hide it.
 */
package cn.fendedex.peiwan.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseFragment;

public class MainFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private FragmentManager fragmentManager;
    private GodOrGoddessFragment godFragment;
    private GodOrGoddessFragment goddessFragment;
    private RadioGroup rg_god_and_goddess;
    private TextView tvTip;
    private Fragment currentFragment;
    private static final String TAG_GOD = "god";
    private static final String TAG_GODDESS = "goddess";

    public static MainFragment getInstance() {
        MainFragment mainFragment = new MainFragment();
        return mainFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // The child manager keeps the two panels scoped to this fragment, and findFragmentByTag
        // searches only there.
        fragmentManager = getChildFragmentManager();
        rg_god_and_goddess = (RadioGroup) view.findViewById(R.id.rg_god_and_goddess);
        rg_god_and_goddess.setOnCheckedChangeListener(this);
        rb_goddess = (RadioButton) view.findViewById(R.id.rb_goddess);
        tvTip = (TextView) view.findViewById(R.id.tvTip);
        // On a fresh start the goddess button is checked 100 ms later on the main thread. That
        // runs onCheckedChanged and shows the first panel. After a restore this is skipped,
        // because the manager brings back the tagged panels by itself.
        if(savedInstanceState == null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    rb_goddess.setChecked(true);
                }
            }, 100);
        }
        return view;
    }
    RadioButton rb_goddess;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.rb_god: {
                // The tag lookup comes before creating a panel, so a panel the manager restored is
                // reused rather than added a second time.
                if (godFragment == null) {
                    godFragment = (GodOrGoddessFragment) fragmentManager.findFragmentByTag(TAG_GOD);
                }
                if (godFragment == null) {
                    godFragment = GodOrGoddessFragment.getInstance(1);
                }
                switchFragment(godFragment);
            }
            break;
            case R.id.rb_goddess:
                if (goddessFragment == null) {
                    goddessFragment = (GodOrGoddessFragment) fragmentManager.findFragmentByTag(TAG_GODDESS);
                }
                if (goddessFragment == null) {
                    goddessFragment = GodOrGoddessFragment.getInstance(0);
                }
                switchFragment(goddessFragment);
                break;
            default:
                break;
        }
    }

    private void switchFragment(Fragment tobeFragment) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (tobeFragment.isAdded()) {
            beginTransaction.show(tobeFragment);
        } else {
            // The tag is picked by comparing with godFragment, so the god panel gets TAG_GOD and
            // any other panel gets TAG_GODDESS. The lookups in onCheckedChanged depend on these
            // tags.
            beginTransaction.add(R.id.content_god, tobeFragment, tobeFragment == godFragment ? TAG_GOD : TAG_GODDESS);
        }
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment);
        }
        // Allowing state loss lets a switch go through even after the state is saved, such as when
        // the delayed check fires late.
        beginTransaction.commitAllowingStateLoss();
        currentFragment = tobeFragment;
    }
}
