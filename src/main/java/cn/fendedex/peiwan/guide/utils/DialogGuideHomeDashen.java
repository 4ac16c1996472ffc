/*
 * Shows a full-screen guide overlay for the home screen as a dialog. Touching outside does not
 * close it; the yes button dismisses it. Every dismissal stores false under IS_FIRST_HOME_DASHEN
 * through GuidePreferencesUtils, so callers can skip showing it next time.
 */
package cn.fendedex.peiwan.guide.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.fendedex.peiwan.R;

/**
 * 引导页，首页大神
 * 
 */
public class DialogGuideHomeDashen extends Dialog {

	
	public DialogGuideHomeDashen(Context context) {
		super(context, R.style.myDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_guide_home);
		
		Window dialogWindow = this.getWindow();
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		
		setCanceledOnTouchOutside(false);
		
		// Writing the flag here instead of in onClick covers every way the dialog can close, not
		// just the yes button.
		setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				GuidePreferencesUtils.putBoolean(GuidePreferencesUtils.IS_FIRST_HOME_DASHEN, false);
			}
		});
		findViewById(R.id.ivYes).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}
}
