// Stand-in for the maker's shared text bean: a titled text, with sub-contents and links.
package com.meituan.android.flight.reuse.model;

import java.io.Serializable;
import java.util.List;

public class Desc implements Serializable {
    public String title;
    public String content;
    public List<SubContent> subContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static class SubContent implements Serializable {
        public String title;
        public String content;
    }

    public static class Link implements Serializable {
        private String text;
        private String url;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }
}
