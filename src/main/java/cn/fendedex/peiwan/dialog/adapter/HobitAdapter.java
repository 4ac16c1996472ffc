/*
 * Lists Hobit entries as toggleable rows, reusing the item_game_area layout, and caps the number
 * selected at five. Each bind takes the name and selected look from the model and attaches a
 * listener. That listener changes the model flag, the row's view and the adapter's selectorCount
 * together. getArea then joins the selected names from the shared list.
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
import cn.fendedex.peiwan.dialog.model.Hobit;

import java.util.List;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

public class HobitAdapter extends RecyclerView.Adapter<HobitAdapter.ViewHolder>{
    private List<Hobit> datas;
    private LayoutInflater mInflater;

    public HobitAdapter(Context context, List<Hobit> datas) {
        this.datas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_game_area,parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Hobit hobit = datas.get(position);
        holder.txt_content.setText(hobit.name);
        holder.txt_content.setSelected(hobit.isSelected);

        // A new listener on each bind ties taps to the entry the recycled row now shows.
        holder.itemView.setOnClickListener(new HobitClickListener(this, hobit, holder));
    }

    /**
     * Count of entries selected by tapping; HobitClickListener changes it and checks it against
     * the limit of five before each new selection.
     */
    int selectorCount = 0;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Joins the selected names with commas in list order, for example "x,y". Returns an empty
     * string when nothing is selected.
     */
    public String getArea(){
        boolean isFirst = true;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < datas.size(); i++) {
            Hobit hobit = datas.get(i);
            if(hobit.isSelected){
                if(isFirst) {
                    stringBuffer.append(hobit.name);
                    isFirst = false;
                }else {
                    stringBuffer.append(",").append(hobit.name);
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

    static class HobitClickListener implements View.OnClickListener {
        private HobitAdapter adapter;
        private Hobit hobit;
        private HobitAdapter.ViewHolder holder;

        HobitClickListener(HobitAdapter adapter, Hobit hobit, HobitAdapter.ViewHolder holder) {
            this.adapter = adapter;
            this.hobit = hobit;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // An unselected entry can be selected only while the count is below five; at a count
            // of 5, a sixth tap shows a toast and changes nothing. Tapping a selected entry always
            // deselects it and frees a slot.
            boolean canChose = !hobit.isSelected;
            if(canChose) {
                if(adapter.selectorCount >= 5) {
                    FendedexAppToast.toast("最多只能选择5个");
                }else{
                    // The counter, the view and the model flag change together, so the cap matches
                    // what the rows show.
                    adapter.selectorCount++;
                    holder.txt_content.setSelected(true);
                    hobit.isSelected = true;
                }
            }else{
                adapter.selectorCount--;
                holder.txt_content.setSelected(false);
                hobit.isSelected = false;
            }
        }
    }
}
