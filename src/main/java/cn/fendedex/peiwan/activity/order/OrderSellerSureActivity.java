/*
 * Screen where the seller attaches screenshots and a remark to confirm handing over an order.
 * Photos chosen through PhotoLayoutDelegate and onActivityResult go into listPath. sure compresses
 * them into listTemp, and uploadImg sends them one at a time. ImageUploadCallback collects the
 * returned addresses into uploadPath and calls submit once the queue drains. SubmitResultListener
 * handles the server reply, and a ChatJiaodan event received over the event bus is kept so that
 * listener can update the chat message it came from.
 */
package cn.fendedex.peiwan.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.http.vo.param.order.OrderOperationParam;
import cn.fendedex.peiwan.rongyunsdk.event.ChatJiaodan;
import cn.fendedex.peiwan.util.BitmapUtil;
import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.UILoader;
import cn.fendedex.peiwan.util.cache.FendedexAppPrefs;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * 卖家点确认交单时进入的界面
 */
public class OrderSellerSureActivity extends BaseActivity {
    @Bind(R.id.photolayout)
    BGASortableNinePhotoLayout photoLayout;
    /**
     * Local paths of the current selection. onActivityResult replaces this list whole, and
     * PhotoLayoutDelegate removes entries from it by index.
     */
    ArrayList<String> listPath = new ArrayList<>();
    @Bind(R.id.edContent)
    EditText edContent;
    @Bind(R.id.tvDemo)
    TextView tvDemo;
    @Bind(R.id.tvSure)
    TextView tvSure;
    /**
     * Queue of compressed files still to upload. Index 0 is the file in flight, and
     * ImageUploadCallback removes it when that upload ends.
     */
    ArrayList<String> listTemp = new ArrayList<>();
    /**
     * Becomes true once any file in the current batch uploads. It decides whether an emptied queue
     * leads to submit or to an error toast.
     */
    boolean hasSuccess;

    public static void openActivity(Context context, OrderDetailModel model) {
        Intent intent = new Intent(context, OrderSellerSureActivity.class);
        intent.putExtra("orderDetailModel", model);
        context.startActivity(intent);
    }

    OrderDetailModel orderDetailModel;
    /**
     * 准备上传文件的地址
     */
    ArrayList<String> uploadPath = new ArrayList<>();

    /**
     * Help page address read from the system prefs map under HELP_SUBMIT_URL. When it is empty,
     * tvDemo is hidden.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_seller_sure);
        ButterKnife.bind(this);

        // Registration comes before the early finish below. onDestroy unregisters on both paths.
        EventBus.getDefault().register(this);

        orderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra("orderDetailModel");
        if (orderDetailModel == null) {
            FendedexAppToast.toast("app出现点小问题...");
            finish();
            return;
        }
        initView();
        Map map = FendedexAppPrefs.getSysData();
        if (map != null) {
            url = (String) map.get("HELP_SUBMIT_URL");
        }
        if (TextUtils.isEmpty(url)) {
            tvDemo.setVisibility(View.GONE);
        }
    }

    private void initView() {
        photoLayout.setDelegate(new PhotoLayoutDelegate(this));

        tvSure.setText("确认交单");
    }

    @OnClick({R.id.tvDemo, R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDemo:

                UILoader.loadWebPage(this, url);
                break;
            case R.id.tvSure:
                sure();
                break;
        }
    }

    private void sure() {
        // With nothing selected, the method returns before any batch state or loading dialog is
        // touched.
        if (listPath.size() == 0) {
            FendedexAppToast.toast("请选择交单截图");
            return;
        }
        // Reset on each attempt so a retry after a failed submit does not resend addresses from
        // the earlier batch.
        uploadPath.clear();
        hasSuccess = false;
        uploadImg(true);
    }

    /**
     * isNeedInit is true only on the first call of a batch, from sure. ImageUploadCallback calls
     * with false to send the next queued file without compressing again. Paths whose compression
     * returns empty are dropped: three photos with one failing give a queue of two.
     */
    final void uploadImg(boolean isNeedInit) {
        if (isNeedInit) {
            showLoading("上传图片中");
            listTemp.clear();
            String item;
            for (int i = 0; i < listPath.size(); i++) {
                item = BitmapUtil.compressAndSaveJPG(listPath.get(i));
                if (!TextUtils.isEmpty(item)) {
                    listTemp.add(item);
                }
            }
            // If every compression failed, listTemp.get(0) below would have nothing to read, so
            // the batch ends here.
            if (listTemp.size() == 0) {
                destroyLoading();
                FendedexAppToast.toast("图片处理错误...");
                return;
            }
        }


        OssUtil.uploadImage(listTemp.get(0), new ImageUploadCallback(this));
    }

    /**
     * isNeedInit only controls whether a loading dialog is shown. The upload path passes false
     * because its dialog is still up. submitPics receives the uploadPath list object itself.
     */
    final void submit(boolean isNeedInit) {
        OrderOperationParam param = new OrderOperationParam();
        param.oid = orderDetailModel.getId();
        param.type = param.TYPE_SELLER_SURE;
        param.submitPics = uploadPath;
        param.submitRemark = edContent.getText().toString().trim();

        if (isNeedInit) {
            showLoading();
        }

        // SubmitResultListener finishes the activity on success and leaves it open with a toast on
        // error.
        new PeiwanHttpService(new SubmitResultListener(this)).startPeiwanHead("OrderOpt", param, String.class
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves listPath and the grid as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 203 reads the selection back from the preview screen, and 200 from the
            // picker. In both cases the returned list replaces listPath and the grid is redrawn
            // from it.
            case 203:
                listPath.clear();
                listPath = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                photoLayout.setData(listPath);
                Log.v("tag", "look :" + listPath);
                break;
            case 200:
                listPath = BGAPhotoPickerActivity.getSelectedPhotos(data);
                photoLayout.setData(listPath);
                Log.v("tag", "pick :" + listPath);
                break;
        }
    }

    ChatJiaodan chatEvent;

    /**
     * The event bus delivers this on the main thread. chatEvent then tells SubmitResultListener to
     * update the chat message instead of calling updateMessageState.
     */
    public void onEventMainThread(ChatJiaodan event) {
        chatEvent = event;
        Log.v("tag", "从聊天界面过来交单:" + (event == null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
