// Stand-in for imagepicker's gallery: lists the jpg/png files of the device's Pictures folder (Environment.DIRECTORY_PICTURES); a tapped row is the picked picture, cropped to a centred square when ImagePicker's crop is on. No camera.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {
    private final List<File> mFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] all = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (all != null) {
            for (File file : all) {
                String name = file.getName().toLowerCase(Locale.US);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    mFiles.add(file);
                }
            }
            Collections.sort(mFiles);
        }
        final int thumbSize = (int) (64 * getResources().getDisplayMetrics().density);
        ListView listView = new ListView(this);
        listView.setId(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<File>(this, 0, mFiles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(getContext());
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(thumbSize / 8, thumbSize / 8, thumbSize / 8, thumbSize / 8);
                    row.addView(new ImageView(getContext()), thumbSize, thumbSize);
                    TextView name = new TextView(getContext());
                    name.setPadding(thumbSize / 4, 0, 0, 0);
                    row.addView(name);
                }
                File file = getItem(position);
                ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this,
                        file.getAbsolutePath(), (ImageView) row.getChildAt(0), thumbSize, thumbSize);
                ((TextView) row.getChildAt(1)).setText(file.getName());
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(mFiles.get(position));
            }
        });
        setContentView(listView);
    }

    private void pick(File file) {
        ImagePicker picker = ImagePicker.getInstance();
        ImageItem item = new ImageItem();
        // The result always holds exactly one item, whatever ImagePicker's multi-select mode or
        // select limit, which the library's grid honours.
        item.path = picker.isCrop() ? cropSquare(file, picker.getOutPutX(), picker.getOutPutY()) : file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    // 居中裁成正方形，缩放到 outX x outY，存为缓存目录里的 JPEG
    private String cropSquare(File file, int outX, int outY) {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        int side = Math.min(source.getWidth(), source.getHeight());
        // The library lets the user move and zoom the crop frame, but here the square is always
        // the centre one: a 4000 × 3000 photo gives side 3000 taken from x 500, y 0, which is then
        // stretched to outX × outY even when those differ.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        Bitmap output = Bitmap.createScaledBitmap(square, outX, outY, true);
        File cropped = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(cropped);
            output.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return cropped.getAbsolutePath();
    }
}
