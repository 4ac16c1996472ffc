package cn.fendedex.peiwan.dialog.adapter;

import android.view.View;

import cn.fendedex.peiwan.dialog.model.GameArea;

class GameAreaAdapter$1 implements View.OnClickListener {
    private GameAreaAdapter adapter;
    private GameAreaAdapter.ViewHolder holder;
    private GameArea area;

    GameAreaAdapter$1(GameAreaAdapter adapter, GameAreaAdapter.ViewHolder holder, GameArea area) {
        this.holder = holder;
        this.area = area;
    }

    @Override
    public void onClick(View v) {
        // The view and the model flip together without notifyItemChanged, so no rebind happens.
        holder.txt_content.setSelected(!area.isSelected);
        area.isSelected = !area.isSelected;
    }
}
