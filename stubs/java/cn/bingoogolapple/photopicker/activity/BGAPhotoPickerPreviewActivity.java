// Replaces BGAPhotoPicker's BGAPhotoPickerPreviewActivity: pages through the given photos from a position,
// lets the user select/unselect each (up to the maximum) and returns the selection with RESULT_OK.
// Working replacement.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> mPhotos;
    private ArrayList<String> mSelected;
    private int mMaxChooseCount;
    private ViewPager mPager;
    private TextView mTitle;
    private TextView mSubmit;
    private TextView mChoose;

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mIntent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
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
        mPhotos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        mSelected = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        mMaxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));

        mTitle = BGAPhotoPreviewActivity.barText(this);
        mSubmit = BGAPhotoPreviewActivity.barText(this);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelected));
                finish();
            }
        });
        mChoose = BGAPhotoPreviewActivity.barText(this);
        mChoose.setBackgroundColor(0xFF333333);
        // a photo just taken is already chosen, so it is not offered for unselecting
        mChoose.setVisibility(intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false) ? View.GONE : View.VISIBLE);
        mChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPager.getCurrentItem() < mPhotos.size()) {
                    toggle(mPhotos.get(mPager.getCurrentItem()));
                }
            }
        });
        mPager = BGAPhotoPreviewActivity.pager(this, mPhotos);
        setContentView(BGAPhotoPreviewActivity.screen(this, BGAPhotoPreviewActivity.bar(this, mTitle, mSubmit), mPager, mChoose));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showState();
            }
        });
        mPager.setCurrentItem(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0));
        showState();
    }

    private void toggle(String photo) {
        if (mSelected.contains(photo)) {
            mSelected.remove(photo);
        } else if (mSelected.size() < mMaxChooseCount) {
            mSelected.add(photo);
        } else {
            Toast.makeText(this, "您最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        }
        showState();
    }

    private void showState() {
        int position = mPager.getCurrentItem();
        mTitle.setText((mPhotos.isEmpty() ? 0 : position + 1) + "/" + mPhotos.size());
        mSubmit.setText("完成(" + mSelected.size() + "/" + mMaxChooseCount + ")");
        boolean chosen = position < mPhotos.size() && mSelected.contains(mPhotos.get(position));
        mChoose.setCompoundDrawablesWithIntrinsicBounds(chosen ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background, 0, 0, 0);
        mChoose.setText("选择");
    }
}
