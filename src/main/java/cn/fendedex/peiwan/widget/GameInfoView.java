/*
 * Shows one game's icon, name, level, area, starting price and optional hero and description rows
 * inside a FrameLayout, and reports taps on the whole view. The constructor inflates the layout
 * into this view and binds the annotated fields, so setData can be called any time after
 * construction. setData fills those fields from a Game and installs a click listener that hands
 * the same Game back through OnitemClickLister.
 */
package cn.fendedex.peiwan.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.util.PriceUtils;

import com.facebook.drawee.view.SimpleDraweeView;

public class GameInfoView extends FrameLayout {
    @Bind(R.id.ivIcon)
    SimpleDraweeView ivIcon;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvLevel)
    TextView tvLevel;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.layoutHero)
    LinearLayout layoutHero;
    @Bind(R.id.tvHero)
    TextView tvHero;
    @Bind(R.id.layoutDesc)
    LinearLayout layoutDesc;
    @Bind(R.id.tvDesc)
    TextView tvDesc;
    private Game game;

    public GameInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }



    private void initView() {
        // inflate with this as root attaches layout_game_info as a child and returns this view, so
        // ButterKnife finds the ids among its own children. The bound fields stay null until this
        // runs.
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_game_info, this));
    }

    public void setVisiableIvGo(int visiableIvGo) {

    }

    public void setData(Activity activity, final Game game, final OnitemClickLister onitemClickLister) {
        // A null game leaves every field, and any earlier click listener, as it was.
        if (game != null) {
            ivIcon.setImageURI(game.getIco());
            tvName.setText(game.getName());
            tvLevel.setText(game.getLevel());
            tvArea.setText(game.getArea());
            float minPrice = game.getMinPrice();
            tvPrice.setText(PriceUtils.setPrice(getResources().getColor(R.color.color_FF6A6A), minPrice, "起"));
            String heroDesc = game.getHeroDesc();
            // A null or empty hero text hides the whole hero row rather than only its text, so no
            // label is shown without content. The description row below follows the same rule.
            if (TextUtils.isEmpty(heroDesc)) {
                layoutHero.setVisibility(GONE);
            } else {
                layoutHero.setVisibility(VISIBLE);
                tvHero.setText(heroDesc);
            }
            String gameDesc = game.getGameDesc();
            if (TextUtils.isEmpty(gameDesc)) {
                layoutDesc.setVisibility(GONE);
            } else {
                layoutDesc.setVisibility(VISIBLE);
                tvDesc.setText(gameDesc);
            }
            // With a null listener no new listener is set, so one installed by an earlier setData
            // call keeps firing with that earlier call's game.
            if (onitemClickLister != null) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onitemClickLister.onItemClick(game);
                    }
                });
            }
        }
    }

    public interface OnitemClickLister {
        public void onItemClick(Game game);
    }
}
