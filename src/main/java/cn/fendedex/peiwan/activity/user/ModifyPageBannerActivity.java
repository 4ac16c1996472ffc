/*
 * Edits the set of banner pictures, starting from a list passed as an intent extra and shown in a
 * sortable grid where photos can be added, removed or previewed through the photo picker. On
 * submit, each picked path is compressed to a JPG into listTemp. The files are then uploaded one
 * at a time through OssUtil, with each callback starting the next upload, and the collected remote
 * paths are sent with the "UserUpdate" request. listPath holds the local selection, listTemp the
 * files still queued for upload, uploadPath the remote results, and anyUploaded whether at least
 * one upload worked.
 */
package cn.fendedex.peiwan.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.activity.BaseActivity;
import cn.fendedex.peiwan.http.PeiwanHttpService;
import cn.fendedex.peiwan.http.base.task.OnTaskResultListener;
import cn.fendedex.peiwan.http.vo.param.UpdatePageParam;
import cn.fendedex.peiwan.util.BitmapUtil;
import cn.fendedex.peiwan.util.OssUtil;
import cn.fendedex.peiwan.util.photopick.PhotoUtil;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import java.util.ArrayList;

public class ModifyPageBannerActivity extends BaseActivity implements OnTaskResultListener {

    ArrayList<String> listPath = new ArrayList<>();//图片list
    ArrayList<String> listTemp = new ArrayList<>();//临时图片list
    ArrayList<String> uploadPath = new ArrayList<>();
    /**
     * Reset in sure before each submission; it lets a run where only some uploads failed still
     * submit the ones that succeeded.
     */
    boolean anyUploaded = false; //标志位，是否有文件上传

    @Bind(R.id.photolayout)
    BGASortableNinePhotoLayout photoLayout;
    public static void openActivity(Context context, ArrayList<String> listPic){
        Intent intent = new Intent(context,ModifyPageBannerActivity.class);
        intent.putExtra("listPic",listPic);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_page_banner);
        ButterKnife.bind(this);
        ArrayList<String> strs = getIntent().getStringArrayListExtra("listPic");
        // A null or empty extra leaves the grid unset, so the screen starts with no pictures.
        if(strs!=null&&strs.size()>0){
            listPath.addAll(strs);
            photoLayout.setData(listPath);
        }
        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
                Log.v("tag","添加");
                // The picker is given the current listPath; what the user picks comes back through
                // onActivityResult, which replaces listPath.
                PhotoUtil.pick(ModifyPageBannerActivity.this,6,listPath);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
                Log.v("tag","删除:"+i);
                // The grid position i is used directly as the listPath index, so the two lists
                // must stay in the same order.
                listPath.remove(i);//删除图片
                photoLayout.setData(listPath);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
                Log.v("tag","单击:"+arrayList);
                PhotoUtil.lookForPick(ModifyPageBannerActivity.this,arrayList,i);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {
                Log.v("tag","拖拽:"+arrayList);
            }
        });
    }

    @OnClick({R.id.tvSubmit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tvSubmit:
                sure();
                break;
        }
    }

    private void sure(){
        // With no pictures, nothing is compressed or uploaded and no request is sent.
        if(listPath.size() ==0){
            FendedexAppToast.toast("请上传图片");
        }else {
            uploadPath.clear();
            anyUploaded = false;
            // Only this first call passes compress=true; the recursive calls pass false, so the
            // shrinking queue is not rebuilt.
            uploadImg(true);
        }
    }
    /**
     * 上传图片
     */
    final void uploadImg(boolean compress){
        if(compress){
            showLoading("上传图片中");
            listTemp.clear();
            for (int i = 0; i < listPath.size(); i++) {
                // Paths whose compression returns an empty result are skipped, so listTemp can be
                // shorter than listPath.
                String temp = BitmapUtil.compressAndSaveJPG(listPath.get(i));
                if(!TextUtils.isEmpty(temp)){
                    listTemp.add(temp);
                }
            }
            if(listTemp.size()==0){//图片压缩错误
                destroyLoading();
                FendedexAppToast.toast("图片处理错误...");
                return;
            }
        }
        // Always uploads the head of the queue, and the callbacks remove it before recursing, so
        // uploads run strictly one after another; three compressed files give three calls, and the
        // last one then calls submit.
        OssUtil.uploadImage(listTemp.get(0), new OssUtil.OssUploadCallback() {
            @Override
            public void onSuccess(String path) {
                Log.v("tag","上传成功："+path);
                uploadPath.add(path);
                listTemp.remove(0);//删除已上传的
                anyUploaded = true;
                if(listTemp.size()>0){
                    uploadImg(false);//未上传完毕，继续上传
                }else{
                    // The loading dialog opened in uploadImg is still showing, so submit is told
                    // not to open another; onProcessData or onException closes it.
                    submit(false);
                }
            }

            @Override
            public void onFailure(String path) {
                Log.v("tag","上传失败："+path);
                // A failed file is dropped rather than retried; with files A and B, where A fails
                // and B succeeds, submit sends only B's remote path.
                listTemp.remove(0);//删除失败的
                if(listTemp.size()>0){
                    uploadImg(false);//未上传完毕，继续上传
                }else{
                    if(anyUploaded){//有成功上传的文件
                        submit(false);
                    }else{
                        FendedexAppToast.toast("上传图片失败");
                        destroyLoading();
                    }
                }
            }

            @Override
            public void onProcess(int currentSize) {

            }
        });
    }

    /**
     * 提交文件
     */
    final void submit(boolean showDialog){
        if(showDialog){
            showLoading();
        }
        UpdatePageParam updatePageParam = new UpdatePageParam();
        updatePageParam.setPics(uploadPath);
        new PeiwanHttpService(this).startPeiwanHead("UserUpdate",updatePageParam,String.class);
    }

    @Override
    public void onProcessData(int action, Object result, Object... parames) throws Exception {
        destroyLoading();
        // The server's string result is shown to the user before the screen closes.
        FendedexAppToast.toast((String)result);
        finish();
    }

    @Override
    public void onException(int action, Exception exception, Object... parames) {
        destroyLoading();
        FendedexAppToast.toast(exception.getMessage());
    }

    //拍照选图回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 200:
                    // The picker returns a new list that replaces listPath, so later deletes and
                    // uploads act on the new selection.
                    listPath = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    photoLayout.setData(listPath);//更新图片
                    Log.v("tag","pick :"+listPath);
                    break;
                case 203:
                        listPath.clear();
                        // The preview result likewise replaces the whole selection and is pushed
                        // back into the grid.
                        listPath = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                        photoLayout.setData(listPath);//更新图片
                        Log.v("tag","look :"+listPath);
                    break;
            }
        }
    }
}
