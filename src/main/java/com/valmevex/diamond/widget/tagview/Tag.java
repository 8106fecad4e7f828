/*
 * Holds a tag's title, which TagListView reads for each TagView's text.
 */
package com.valmevex.diamond.widget.tagview;

public class Tag {
    private String title;

    // 调用方不读 id
    public Tag(int id, String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
