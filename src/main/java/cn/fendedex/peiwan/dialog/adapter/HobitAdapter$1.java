package cn.fendedex.peiwan.dialog.adapter;

import android.view.View;

import cn.fendedex.peiwan.dialog.model.Hobit;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

class HobitAdapter$1 implements View.OnClickListener {
    private HobitAdapter adapter;
    private Hobit hobit;
    private HobitAdapter.ViewHolder holder;

    HobitAdapter$1(HobitAdapter adapter, Hobit hobit, HobitAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.hobit = hobit;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // At 5 selections a new pick only shows the toast and nothing changes. For example, after
        // five picks a sixth tap is refused until one is deselected. Deselecting always
        // decrements, so the count tracks click-made selections.
        boolean canChose = !hobit.isSelected;
        if(canChose) {
            if(adapter.selectorCount >= 5) {
                FendedexAppToast.toast("最多只能选择5个");
            }else{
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
