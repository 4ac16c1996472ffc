/*
 * Row shown as the fixed 全部 entry in a game-picking list: binding sets the label and a click
 * handler that calls the select-all callback and then cancels the given dialog if it is still
 * showing.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;

public class AllGameViewHolder extends MyRecyclerViewHolder{
    private View view;
    private TextView txt_content;

    IOnSelectAll selectAllListener;
    Dialog dialog;

    public AllGameViewHolder(View view, IOnSelectAll selectAllListener, Dialog dialog) {
        super(view);
        this.selectAllListener = selectAllListener;
        this.view = view;
        txt_content = (TextView) view.findViewById(R.id.txt_content);
        this.dialog=dialog;
    }

    @Override
    public void bindViewHolder(DataItem dataItem) {
        // The bound DataItem is ignored, so this row always shows the same label whatever data it
        // carries.
        txt_content.setText("全部");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAllListener.selectAll();
                // The callback runs first while the dialog is still up; a null or already closed
                // dialog is skipped.
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
    }

    public interface IOnSelectAll {
        void selectAll();
    }
}
