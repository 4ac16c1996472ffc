/*
 * Shows the cached game list in a dialog and hands the tapped game to a listener. onCreate builds
 * a DialogGameAdapter over the datas list, fills that list from FendedexAppPrefs, and wires each
 * item tap to the listener followed by dismiss. If the cache is null or empty, it shows a toast,
 * starts PeiwanService with code 2 and closes itself on the next frame. The listener should be set
 * before the user can tap, because taps made with no listener are ignored.
 */
package cn.fendedex.peiwan.activity.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.user.dialog.adapter.DialogGameAdapter;
import cn.fendedex.peiwan.http.vo.model.Game;
import cn.fendedex.peiwan.service.PeiwanService;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogAddGame extends Dialog{

    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter; onCreate refills it in place and then notifies the adapter,
     * rather than replacing it.
     */
    List<Game> datas = new ArrayList<>();
    private DialogGameAdapter adapter;
    private Context context;

    DialogAddGameListener listener;


    public DialogAddGame(Context context) {
        super(context);
        this.context = context;

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_game);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        adapter = new DialogGameAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // position indexes datas directly, so it is only valid while datas matches what the
        // adapter shows.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener, the tap does nothing and the dialog stays open.
                if(listener != null ){
                    listener.onSelectedGameClick(datas.get(position));
                    dismiss();
                }
            }
        });


        List<Game> temp = FendedexAppPrefs.getGames();
        if(temp != null && temp.size() > 0 ){
            // Cleared first so the list holds exactly the cached games rather than adding them to
            // any earlier rows.
            datas.clear();
            datas.addAll(temp);
            adapter.notifyDataSetChanged();
        }else {
            FendedexAppToast.toast("数据加载失败...");
            PeiwanService.startService(2);
            // Posted: a dismiss() inside onCreate comes before show() marks the dialog as showing
            // and would be ignored, leaving an empty dialog open.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }

    }





    public void setDialogAddGameListener(DialogAddGameListener listener){
        this.listener = listener;
    }

    public interface DialogAddGameListener{
        void onSelectedGameClick(Game game);
    }
}
