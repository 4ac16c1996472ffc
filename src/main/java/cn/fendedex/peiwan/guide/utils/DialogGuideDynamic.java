/*
 * Shows a full-screen guide overlay as a dialog. Touching outside does not close it; the yes
 * button dismisses it. Every dismissal stores false under IS_FIRST_DYNAMIC through
 * GuidePreferencesUtils, so code that reads that flag can tell the guide was already seen.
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
 * 引导页，动态
 * 
 */
public class DialogGuideDynamic extends Dialog {

	
	public DialogGuideDynamic(Context context) {
		super(context, R.style.myDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_guide_dynamic);
		
		Window dialogWindow = this.getWindow();
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		
		setCanceledOnTouchOutside(false);
		
		// Clearing the flag in the dismiss listener rather than in the click handler marks the
		// guide as seen however the dialog closes, including the back key.
		setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				GuidePreferencesUtils.putBoolean(GuidePreferencesUtils.IS_FIRST_DYNAMIC, false);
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
