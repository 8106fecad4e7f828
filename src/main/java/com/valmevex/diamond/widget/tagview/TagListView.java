/*
 * A flow layout filled from a list of Tag objects, each shown as a TagView with the tag's title.
 * setTags removes earlier views every time it is called. Because the background resource is
 * applied only while the views are built, setTagViewBackgroundRes has to come before setTags to
 * take effect.
 */
package com.valmevex.diamond.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 标签流：每个 Tag 一个 TagView，点击回调 OnTagClickListener
 */
public class TagListView extends FlowLayout {
    private int mTagViewBackgroundRes;
    private OnTagClickListener mOnTagClickListener;

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagViewBackgroundRes(int res) {
        mTagViewBackgroundRes = res;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setTags(List<Tag> tags) {
        removeAllViews();
        for (final Tag tag : tags) {
            final TagView tagView = new TagView(getContext());
            tagView.setText(tag.getTitle());
            // 0 means no resource was set, so TagView keeps its default background.
            if (mTagViewBackgroundRes != 0) {
                tagView.setBackgroundResource(mTagViewBackgroundRes);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so it can be set after setTags.
                    mOnTagClickListener.onTagClick(tagView, tag);
                }
            });
            addView(tagView);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }
}
