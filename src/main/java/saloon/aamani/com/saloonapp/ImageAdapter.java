/*
 * Feeds a grid from two parallel lists: bitmapList decides how many cells exist and what each
 * shows, while getItem hands back the address at the same index.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The album grid's adapter: one downloaded picture per cell; the addresses say where each came from.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<Bitmap> bitmapList;
    private final ArrayList<String> imageUrls;

    public ImageAdapter(Context context, ArrayList<Bitmap> bitmapList, ArrayList<String> imageUrls) {
        this.mContext = context;
        this.bitmapList = bitmapList;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null bitmap list counts as an empty grid rather than failing.
        return bitmapList == null ? 0 : bitmapList.size();
    }

    @Override
    public Object getItem(int position) {
        // imageUrls must be at least as long as bitmapList, or asking for a later item throws
        // IndexOutOfBoundsException.
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; only a fresh one gets its size and crop set.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // Cells are 100 dp square converted to pixels and truncated: density 2.0 gives 200 px,
            // density 1.5 gives 150.
            int size = (int) (100 * mContext.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageBitmap(bitmapList.get(position));
        return imageView;
    }
}
