/*
 * Screen where the user files a rights claim on an order by choosing a type, describing the
 * problem and attaching proof photos. openActivity passes the order and the chosen type as
 * serializable extras, and onCreate closes the screen if either one is missing. Photos are picked
 * through PhotoUtil and come back in onActivityResult, which replaces listPath and refreshes the
 * grid. Confirming validates the input, then uploadImg compresses the photos and uploads them one
 * at a time, collecting URLs in uploadPath. When the queue is empty, submit sends the order
 * operation and closes the screen on success.
 */
package cn.fendedex.peiwan.activity.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.activity.order.pop.object.PopBean;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.model.order.OrderDetailModel;
import cn.fendedex.peiwan.http.vo.param.order.OrderOperationParam;
import cn.fendedex.peiwan.rongyunsdk.utils.MessageUtils;
import cn.fendedex.peiwan.util.BitmapUtil;
import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.TitleBar;

import java.util.ArrayList;

public class SafeguardActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.layoutpop)
    LinearLayout layoutpop;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.photolayout)
    BGASortableNinePhotoLayout photoLayout;
    @Bind(R.id.edContent)
    EditText edContent;
    @Bind(R.id.tvSure)
    TextView tvSure;

    /**
     * The order this claim is for; its id becomes the request's oid.
     */
    OrderDetailModel orderDetailModel;
    /**
     * The chosen claim type; its name is shown in tvType and the title, and its id goes into mType
     * and is checked again after submit.
     */
    PopBean popBean;
    /**
     * Local paths of the selected photos, kept in step with the grid; each picker result replaces
     * the whole list.
     */
    ArrayList<String> listPath = new ArrayList<>();
    /**
     * Queue of compressed files still waiting to upload; every upload callback removes its head.
     */
    ArrayList<String> listTemp = new ArrayList<>();
    /**
     * URLs of successful uploads in upload order; submit passes this same list object to the
     * request.
     */
    ArrayList<String> uploadPath = new ArrayList<>();
    private int mType; // 选中的维权种类id

    /**
     * Both objects are read back with getSerializableExtra, so they must be Serializable.
     */
    public static void openActivity(Context mContext, OrderDetailModel model, PopBean popBean) {
        Intent intent = new Intent(mContext, SafeguardActivity.class);
        intent.putExtra("orderDetailModel", model);
        intent.putExtra("popBean", popBean);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safeguard);
        ButterKnife.bind(this);
        orderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra("orderDetailModel");
        popBean = (PopBean) getIntent().getSerializableExtra("popBean");

        // Both extras are required, and the return stops initView from dereferencing a null
        // popBean.
        if (orderDetailModel == null || popBean == null) {
            FendedexAppToast.toast("app出现点小问题...");
            finish();
            return;
        }
        initView();
    }

    private void initView() {

        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                Log.v("tag", "添加");
                // The picker receives the current selection, and the result comes back through
                // onActivityResult.
                PhotoUtil.pick(SafeguardActivity.this, 6, listPath);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Log.v("tag", "删除:" + position);
                // The photo is removed by grid position and the grid is reset, which keeps
                // listPath and the grid in the same order.
                listPath.remove(position);
                photoLayout.setData(listPath);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Log.v("tag", "单击:" + models);
                PhotoUtil.lookForPick(SafeguardActivity.this, models, position);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                Log.v("tag", "拖拽:" + models);
            }
        });

        tvType.setText(popBean.getName());
        mType = popBean.getId();
        titleBar.setTitle(popBean.getName());
        tvSure.setText("发起申请");
    }

    @OnClick({R.id.tvSure, R.id.layoutpop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSure:
                sure();
                break;
        }
    }

    private void sure() {
        //维权类型
        String rightsType = tvType.getText().toString();
        //维权说明
        String content = edContent.getText().toString().trim();


        // tvType is filled from popBean in initView, so this check fails only when the type name
        // is empty.
        if (TextUtils.isEmpty(rightsType)) {
            FendedexAppToast.toast("请选择维权类型");
        } else if (TextUtils.isEmpty(content)) {
            FendedexAppToast.toast("请填写原因");
        } else if (listPath.size() == 0) {
            FendedexAppToast.toast("请上传凭证图");
        } else {
            // Resetting the URL list and the success flag means a retry after a failed round does
            // not reuse earlier URLs.
            uploadPath.clear();
            hasSuccess = false;
            uploadImg(true);
        }
    }

    /**
     * Becomes true once any upload in the current round succeeds; it decides whether a round that
     * ends on a failure still submits.
     */
    boolean hasSuccess;

    /**
     * The first call passes true to compress every picked photo, dropping those whose compression
     * returns an empty path. Each later call, with false, uploads the head of listTemp, and both
     * callbacks remove it and recurse until the queue is empty. With three photos where the second
     * upload fails, uploadPath ends as [u1, u3] and submit sends two URLs.
     */
    final void uploadImg(boolean isCompress) {

        if (isCompress) {
            showLoading("上传图片中");
            listTemp.clear();
            for (int i = 0; i < listPath.size(); i++) {
                String path = BitmapUtil.compressAndSaveJPG(listPath.get(i));
                if (!TextUtils.isEmpty(path)) {
                    listTemp.add(path);
                }
            }
            // If compression failed for every photo, nothing is uploaded and the loading dialog is
            // closed.
            if (listTemp.size() == 0) {
                destroyLoading();
                FendedexAppToast.toast("图片处理错误...");
                return;
            }
        }
        OssUtil.uploadImage(listTemp.get(0), new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String url) {
                Log.v("tag", "上传成功：" + url);
                uploadPath.add(url);
                listTemp.remove(0);
                hasSuccess = true;
                if (listTemp.size() > 0) {
                    uploadImg(false);
                } else {
                    // submit gets false because the upload loading dialog is still showing, and
                    // submit's callbacks close it.
                    submit(false);
                }

            }

            @Override
            public void onFailure(String errmsg) {
                Log.v("tag", "上传失败：" + errmsg);
                listTemp.remove(0);
                if (listTemp.size() > 0) {
                    uploadImg(false);
                } else {
                    // A round where some uploads failed still submits with the URLs that
                    // succeeded; only a round with no success at all stops here.
                    if (hasSuccess) {
                        submit(false);
                    } else {
                        FendedexAppToast.toast("上传图片失败");
                        destroyLoading();
                    }
                }
            }

            @Override
            public void onProcess(int progress) {

            }
        });
    }


    final void submit(boolean isshow) {
        OrderOperationParam orderOperationParam = new OrderOperationParam();
        orderOperationParam.oid = orderDetailModel.getId();
        // The operation type is a constant on the parameter class, so the same request marks this
        // order action as a rights claim.
        orderOperationParam.type = orderOperationParam.TYPE_WEIQUAN;
        orderOperationParam.submitPics = uploadPath;
        orderOperationParam.submitRemark = edContent.getText().toString().trim();
        orderOperationParam.rightsType = mType;

        if (isshow) {
            showLoading();
        }
        new PeiwanHttpService(new OnTaskResultListener() {
            @Override
            public void onProcessData(int requestCode, Object respData, Object... customData) throws Exception {
                destroyLoading();
                FendedexAppToast.toast("操作成功");
                // Only a claim type with id 1 also updates the order's message state through
                // MessageUtils.
                if (popBean.getId() == 1) {
                    MessageUtils.updateMessageState(true, orderDetailModel);
                }
                finish();
            }

            @Override
            public void onException(int requestCode, Exception errorEvent, Object... customData) {
                destroyLoading();
                FendedexAppToast.toast(errorEvent.getMessage());
            }
        }).startPeiwanHead("OrderOpt", orderOperationParam, String.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so listPath keeps its earlier selection.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 200://选择一些照片回来
                    listPath = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    photoLayout.setData(listPath);
                    Log.v("tag", "pick :" + listPath);
                    break;

                case 203://预览照片回来
                    // The old list is cleared before the preview result replaces it.
                    listPath.clear();
                    listPath = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    photoLayout.setData(listPath);
                    Log.v("tag", "look :" + listPath);
                    break;
            }
        }
    }
}
