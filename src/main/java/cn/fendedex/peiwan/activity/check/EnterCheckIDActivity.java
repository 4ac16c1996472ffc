/*
 * Screen where the user picks one of two entry types; the tap is turned into a byte code and
 * passed to the info-entry screen as an intent extra. ButterKnife wires the click handler in
 * onCreate.
 */
package cn.fendedex.peiwan.activity.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.peiwan.R;

public class EnterCheckIDActivity extends EnterCheckBaseActivity {


    /**
     * Entry type from the last tap: 1 for relaBm, 2 for relaBs; it stays 0 until a row is tapped.
     */
    private byte type;

    public static void openActivity(Activity context){
        Intent intent = new Intent(context, EnterCheckIDActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_check_id);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.relaBm, R.id.relaBs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relaBm:
                type = 1;
                nextStep();
                break;
            case R.id.relaBs:
                type = 2;
                nextStep();
                break;
        }
    }

    private void nextStep() {
        EnterCheckInfoActivity.openActivity(this, type);
    }

}
