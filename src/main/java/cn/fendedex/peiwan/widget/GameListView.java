/*
 * Shows a row of game name tabs, with the details of the selected game below it, or an empty
 * placeholder when there are no games. setData rebuilds the tabs from the list, selects the first
 * one and fills the detail fields through setGameInfo. Each tab's click handler then moves the
 * selection and calls setGameInfo again. The handlers share selectedPosition, which holds the
 * child index of the selected tab in layoutGame, or -1 before any non-empty list has been shown.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.util.PriceUtils;

import java.util.List;

public class GameListView extends FrameLayout {


    @Bind(R.id.layoutGame)
    LinearLayout layoutGame;
    @Bind(R.id.tvGamelevel)
    TextView tvGamelevel;
    int selectedPosition = -1;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvGameJiedanArea)
    TextView tvGameJiedanArea;
    @Bind(R.id.tvGameHero)
    TextView tvGameHero;
    @Bind(R.id.tvGameService)
    TextView tvGameService;
    @Bind(R.id.layoutHero)
    LinearLayout layoutHero;
    @Bind(R.id.layoutDesc)
    LinearLayout layoutDesc;
    @Bind(R.id.layoutContent)
    LinearLayout layoutContent;
    @Bind(R.id.emptyView)
    EmptyView emptyView;


    public GameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public void setData(List<Game> gameList) {
        // For a null or empty list the method returns before removing the old tabs. Those tabs and
        // selectedPosition therefore stay as they were, hidden behind the empty view.
        if (gameList == null || gameList.size() == 0) {
            layoutContent.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            return;
        } else {
            layoutContent.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        }
        // Clearing first keeps each tab's child index equal to its list index. The Integer tag and
        // the getChildAt lookup in the click handler both rely on that.
        layoutGame.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < gameList.size(); i++) {
            final Game game = gameList.get(i);
            final TextView view = (TextView) inflater.inflate(R.layout.view_game_item, layoutGame, false);
            if (i == 0) {
                view.setSelected(true);
                selectedPosition = 0;
                setGameInfo(game);
            }
            view.setText(game.getName());
            view.setTag(Integer.valueOf(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view1) {
                    // Example: with three tabs and tab 0 selected, tapping tab 2 selects it,
                    // deselects child 0, stores 2 and shows game 2. Tapping tab 2 again does
                    // nothing, because its tag already equals selectedPosition.
                    if (selectedPosition != ((Integer) view1.getTag()).intValue()) {
                        view.setSelected(true);
                        layoutGame.getChildAt(selectedPosition).setSelected(false);
                        selectedPosition = (Integer) view1.getTag();
                        setGameInfo(game);
                    }
                }
            });
            layoutGame.addView(view);
        }
    }

    /**
     * Level, area and price are always overwritten. Empty hero or service text hides its whole
     * row. So after a tab switch, no visible text is left over from the previous game.
     */
    final void setGameInfo(Game game) {
        tvGamelevel.setText(game.getLevel());
        tvGameJiedanArea.setText(game.getArea());
        String heroDesc = game.getHeroDesc();
        if (TextUtils.isEmpty(heroDesc)) {
            layoutHero.setVisibility(GONE);
        } else {
            layoutHero.setVisibility(VISIBLE);
            tvGameHero.setText(heroDesc);
        }
        String gameDesc = game.getGameDesc();
        if (TextUtils.isEmpty(gameDesc)) {
            layoutDesc.setVisibility(GONE);
        } else {
            layoutDesc.setVisibility(VISIBLE);
            tvGameService.setText(gameDesc);
        }
        tvPrice.setText(PriceUtils.setPrice(getResources().getColor(R.color.color_FF6A6A), game.getMinPrice(), "起"));
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_page_game, this));
    }

}
