/*
 * Shows the history-search screen. After binding its views, it fills two tag lists from one fixed
 * set of tags and shows the title of each tapped tag in a short toast. It also handles the two
 * title-bar buttons. onCreate must set the content view and bind before initView runs, since
 * initView uses the bound tag lists at once.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmevex.diamond.R;
import com.valmevex.diamond.widget.tagview.Tag;
import com.valmevex.diamond.widget.tagview.TagListView;
import com.valmevex.diamond.widget.tagview.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史搜索页面
 */

public class SearchHistoryActivity extends BaseActivity{
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.tagview)
    TagListView tagview;
    @Bind(R.id.tagview_1)
    TagListView tagview1;

    /**
     * Replaced in initView by the list from getTagList, and that same list instance is handed to
     * both tag views.
     */
    private List<Tag> mTags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        //数据
        mTags = getTagList();

        // Only the first tag list is given this background; tagview1 gets no background call here.
        tagview.setTagViewBackgroundRes(R.drawable.tag_bg);//标签背景

        tagview.setTags(mTags);//加载标签数据源

        tagview.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                Toast.makeText(SearchHistoryActivity.this,tag.getTitle(),Toast.LENGTH_SHORT).show();
            }
        });

        // Both lists show the same twelve tags and toast the tapped tag's title in the same way.
        tagview1.setTags(mTags);//加载标签数据源
        tagview1.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                Toast.makeText(SearchHistoryActivity.this,tag.getTitle(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds twelve hard-coded tags with ids 1 to 12 and returns them in that order. A new list is
     * made on each call, and nothing is read from stored search history.
     */
    private List<Tag> getTagList() {
        List<Tag> tmpList = new ArrayList<>();

        Tag tag1 = new Tag(1,"麦片");
        Tag tag2 = new Tag(2,"电风扇");
        Tag tag3 = new Tag(3,"鲜花速递");
        Tag tag4 = new Tag(4,"凉席竹席");
        Tag tag5 = new Tag(5,"哈伦裤");
        Tag tag6 = new Tag(6,"女童夏装");
        Tag tag7 = new Tag(7,"空调清洗剂");
        Tag tag8 = new Tag(8,"胶原蛋白");
        Tag tag9 = new Tag(9,"手串");
        Tag tag10 = new Tag(10,"凉拖鞋");
        Tag tag11 = new Tag(11,"散热器");
        Tag tag12 = new Tag(12,"运动套装");

        tmpList.add(tag1);
        tmpList.add(tag2);
        tmpList.add(tag3);
        tmpList.add(tag4);
        tmpList.add(tag5);
        tmpList.add(tag6);
        tmpList.add(tag7);
        tmpList.add(tag8);
        tmpList.add(tag9);
        tmpList.add(tag10);
        tmpList.add(tag11);
        tmpList.add(tag12);

        return tmpList;
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            // The left button closes the screen. The right button passes rightButton, false and an
            // empty string to the inherited showWindowTop. Any other id does nothing.
            case R.id.left_button:
                this.finish();
                break;
            case R.id.right_button:
                showWindowTop(this,rightButton,false,"");
                break;
        }
    }
}
