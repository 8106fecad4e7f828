// Stand-in for FlycoDialog's NormalListDialog: a title above a list of strings (or a given adapter's rows); a tapped row goes to OnOperItemClickL.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private BaseAdapter mAdapter;
    private ListView mListView;
    private String mTitle;
    private LayoutAnimationController mLayoutAnimation;
    private int mTitleBgColor = Color.parseColor("#333333");
    private int mItemPressColor = Color.parseColor("#dddddd");
    private int mTitleTextColor = Color.WHITE;
    private float mTitleTextSizeSp = 16;
    private int mDividerColor = Color.parseColor("#dddddd");
    private OnOperItemClickL mOnOperItemClickL;

    public NormalListDialog(Context context, String[] items) {
        this(context, new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(Color.parseColor("#333333"));
                return row;
            }
        });
    }

    public NormalListDialog(Context context, BaseAdapter adapter) {
        super(context);
        mAdapter = adapter;
        widthScale(0.8f);
    }

    public NormalListDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalListDialog layoutAnimation(LayoutAnimationController animation) {
        mLayoutAnimation = animation;
        return this;
    }

    public NormalListDialog titleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    public NormalListDialog itemPressColor(int color) {
        mItemPressColor = color;
        return this;
    }

    public NormalListDialog titleTextColor(int color) {
        mTitleTextColor = color;
        return this;
    }

    public NormalListDialog titleTextSize_SP(float size) {
        mTitleTextSizeSp = size;
        return this;
    }

    public NormalListDialog dividerColor(int color) {
        mDividerColor = color;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL l) {
        mOnOperItemClickL = l;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(mContext);
        titleView.setId(android.R.id.title);
        titleView.setText(mTitle);
        titleView.setPadding(dp2px(16), dp2px(10), dp2px(16), dp2px(10));
        titleView.setBackgroundColor(mTitleBgColor);
        titleView.setTextColor(mTitleTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSizeSp);
        root.addView(titleView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mListView = new ListView(mContext);
        mListView.setId(android.R.id.list);
        mListView.setDivider(new ColorDrawable(mDividerColor));
        mListView.setDividerHeight(1);
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mItemPressColor));
        mListView.setSelector(selector);
        mListView.setLayoutAnimation(mLayoutAnimation);
        mListView.setAdapter(mAdapter);
        root.addView(mListView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOnOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
    }
}
