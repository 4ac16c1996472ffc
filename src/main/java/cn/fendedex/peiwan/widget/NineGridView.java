/*
 * Concrete grid that loads each cell by URI into its drawee and, on a tap, opens
 * SelectPhotoActivity with every URL as an array and the tapped index.
 */
package cn.fendedex.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.fendedex.peiwan.activity.SelectPhotoActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NineGridView extends NineGridLayout {


    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected final void displayImage(SimpleDraweeView imageView, String url) {
        imageView.setImageURI(url);
    }

    @Override
    protected final  void onItemClick(int position,List<String> photoUrls) {
        // The array holds every URL in the grid, including those hidden behind the "+N" cell, so
        // the position indexes the full list.
        SelectPhotoActivity.openActivity(this.context,photoUrls.toArray(new String[photoUrls.size()]),position);
    }
}
