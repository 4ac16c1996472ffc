/*
 * Shows one string in a list row and reports taps on the whole row to a listener, along with the
 * flag given when the holder was built.
 */
package cn.fendedex.peiwan.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.DataItem;
import cn.fendedex.peiwan.activity.MyRecyclerViewHolder;

public class TextViewHolder extends MyRecyclerViewHolder {

    private TextView txt_content;
    private View view;
    IOnSelectItemListener listener;
    boolean isLevel;

    public TextViewHolder(View view,IOnSelectItemListener listener,boolean isLevel) {
        super(view);
        this.view = view;
        txt_content = view.findViewById(R.id.txt_content);
        this.listener = listener;
        this.isLevel = isLevel;
    }

    @Override
    public void bindViewHolder(DataItem item) {

        final String data = (String) item.getData();
        txt_content.setText(data);

        // The row's root view is the click target. The listener gets the same string that was
        // displayed, and the flag lets one listener serve holders built with either value.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectItem(isLevel,data);
            }
        });
    }

    public interface IOnSelectItemListener{
        void onSelectItem(boolean isLevel,String text);
    }

}
