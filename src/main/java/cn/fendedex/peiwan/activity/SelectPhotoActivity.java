/*
 * Shows an array of image URLs full screen in a ViewPager, one zoomable page per URL, opened at a
 * given index, and closes when a page is tapped. openActivity passes the URL array and the start
 * index as extras. onCreate reads them back, builds pages lazily through an inline PagerAdapter,
 * and keeps the counter in step through a page-change listener plus one direct call for the first
 * page.
 */
package cn.fendedex.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.widget.PhotoDraweeView;

/**
 * Full-screen photos: swipe through the URLs starting at the tapped one, pinch to zoom, tap to
 * close. The counter shows "current/total".
 */
public class SelectPhotoActivity extends BaseActivity {

    private String[] urls;
    private TextView tvIndex;

    /**
     * urls must be non-null, because onCreate reads the array back and getCount dereferences it
     * without a check.
     */
    public static void openActivity(Context context, String[] urls, int position) {
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        urls = getIntent().getStringArrayExtra("urls");
        tvIndex = (TextView) findViewById(R.id.tvIndex);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new view and none is reused. ViewPager keeps only the pages
                // near the current one, and destroyItem removes the rest from the container.
                PhotoDraweeView photoView = new PhotoDraweeView(SelectPhotoActivity.this);
                photoView.setImageUri(urls[position], null);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // setCurrentItem to the page the pager already shows (0) reports no page change, so the
        // counter is set directly below rather than left to the listener.
        viewpager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Converts the zero-based page to one-based: start position 2 with 5 URLs shows "3/5".
        tvIndex.setText((position + 1) + "/" + urls.length);
    }
}
