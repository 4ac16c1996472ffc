/*
 * Lists game areas in a RecyclerView; tapping a row toggles its area's selected flag, and any
 * number of areas may be selected. The flag lives on the GameArea objects of the list passed in,
 * so the caller shares that list, and getArea reads the selections straight from it. Each bind
 * sets the row's text and selected look from the model and attaches a new listener tied to that
 * row's holder and area.
 */
package cn.fendedex.peiwan.dialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.dialog.model.GameArea;

import java.util.List;

public class GameAreaAdapter extends RecyclerView.Adapter<GameAreaAdapter.ViewHolder>{
    private List<GameArea> datas;
    private LayoutInflater mInflater;

    public GameAreaAdapter(Context context, List<GameArea> datas) {
        this.datas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_game_area,parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameArea area = datas.get(position);
        holder.txt_content.setText(area.areaName);
        // The selected look is set on every bind because row views are reused; without this, a
        // recycled row would show the state of the area it displayed before.
        holder.txt_content.setSelected(area.isSelected);

        // A new listener on each bind makes a tap always toggle the area the row currently shows,
        // not one from an earlier use of the view.
        holder.itemView.setOnClickListener(new AreaClickListener(this, holder, area));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Joins the names of selected areas with commas, in list order and with no spaces. For
     * example, with A and C selected from A, B, C the result is "A,C". Returns an empty string
     * when nothing is selected.
     */
    public String getArea(){
        boolean isFirst = true;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < datas.size(); i++) {
            GameArea area = datas.get(i);
            if(area.isSelected){
                if(isFirst) {
                    stringBuffer.append(area.areaName);
                    isFirst = false;
                }else {
                    stringBuffer.append(",").append(area.areaName);
                }
            }
        }
        return stringBuffer.toString();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.txt_content)
        TextView txt_content;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class AreaClickListener implements View.OnClickListener {
        private GameAreaAdapter adapter;
        private GameAreaAdapter.ViewHolder holder;
        private GameArea area;

        AreaClickListener(GameAreaAdapter adapter, GameAreaAdapter.ViewHolder holder, GameArea area) {
            this.holder = holder;
            this.area = area;
        }

        @Override
        public void onClick(View v) {
            // The view takes the negated old flag before the flag itself flips, so view and model
            // agree afterwards.
            holder.txt_content.setSelected(!area.isSelected);
            area.isSelected = !area.isSelected;
        }
    }
}
