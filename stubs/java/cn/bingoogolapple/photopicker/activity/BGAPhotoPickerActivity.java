// Replaces BGAPhotoPicker's BGAPhotoPickerActivity: a grid of the device's images (media store, newest
// first), with a camera cell when a camera directory is given; taps select up to the maximum and "done"
// returns the selected paths with RESULT_OK. Working replacement.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {

    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;

    private final ArrayList<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelected;
    private int mMaxChooseCount;
    private BGAPhotoHelper mPhotoHelper;
    private TextView mSubmit;
    private BaseAdapter mAdapter;

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder cameraFileDir(File cameraFileDir) {
            mIntent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            mIntent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        File cameraDir = (File) intent.getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        if (cameraDir != null) {
            mPhotoHelper = new BGAPhotoHelper(cameraDir);
        }
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        mSelected = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        mMaxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        loadPhotos();

        TextView title = BGAPhotoPreviewActivity.barText(this);
        title.setText("所有图片");
        mSubmit = BGAPhotoPreviewActivity.barText(this);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelected();
            }
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size() + (mPhotoHelper != null ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return photoAt(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return cell(position, (FrameLayout) convertView);
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String photo = photoAt(position);
                if (photo == null) {
                    takePhoto();
                } else {
                    toggle(photo);
                }
            }
        });
        if (intent.getBooleanExtra(EXTRA_PAUSE_ON_SCROLL, false)) {
            grid.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_FLING) {
                        Glide.with(BGAPhotoPickerActivity.this).pauseRequests();
                    } else {
                        Glide.with(BGAPhotoPickerActivity.this).resumeRequests();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
        }
        setContentView(BGAPhotoPreviewActivity.screen(this, BGAPhotoPreviewActivity.bar(this, title, mSubmit), grid));
        showCount();
    }

    private void loadPhotos() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    mPhotos.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /** The photo shown at a grid position; null for the camera cell. */
    private String photoAt(int position) {
        if (mPhotoHelper != null) {
            return position == 0 ? null : mPhotos.get(position - 1);
        }
        return mPhotos.get(position);
    }

    private View cell(int position, FrameLayout cell) {
        if (cell == null) {
            cell = new FrameLayout(this);
            ImageView image = new ImageView(this) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            int gap = BGABaseAdapterUtil.dp2px(1);
            image.setPadding(gap, gap, gap, gap);
            cell.addView(image);
            int size = BGABaseAdapterUtil.dp2px(24);
            cell.addView(new ImageView(this), new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        ImageView image = (ImageView) cell.getChildAt(0);
        ImageView check = (ImageView) cell.getChildAt(1);
        String photo = photoAt(position);
        if (photo == null) {
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setImageResource(android.R.drawable.ic_menu_camera);
            check.setVisibility(View.GONE);
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BGAImage.display(image, android.R.color.darker_gray, photo, BGABaseAdapterUtil.dp2px(90));
            check.setVisibility(View.VISIBLE);
            check.setImageResource(mSelected.contains(photo) ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.checkbox_off_background);
        }
        return cell;
    }

    private void toggle(String photo) {
        if (mSelected.contains(photo)) {
            mSelected.remove(photo);
        } else if (mSelected.size() < mMaxChooseCount) {
            mSelected.add(photo);
        } else {
            Toast.makeText(this, "您最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        mSubmit.setText("完成(" + mSelected.size() + "/" + mMaxChooseCount + ")");
    }

    private void takePhoto() {
        if (mSelected.size() >= mMaxChooseCount) {
            Toast.makeText(this, "您最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivityForResult(mPhotoHelper.getTakePhotoIntent(), REQUEST_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            Toast.makeText(this, "当前设备不支持拍照", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK) {
            mSelected.add(mPhotoHelper.getCameraFilePath());
            returnSelected();
        } else {
            mPhotoHelper.deleteCameraFile();
        }
    }

    private void returnSelected() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelected));
        finish();
    }
}
