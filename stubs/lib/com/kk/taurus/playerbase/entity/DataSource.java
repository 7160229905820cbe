// Stand-in for PlayerBase's com.kk.taurus.playerbase.entity.DataSource: what a BaseVideoView plays
// (a URL or file path in data, or a path inside the app's assets), with an optional title.
package com.kk.taurus.playerbase.entity;

public class DataSource {

    private String data;
    private String assetsPath;
    private String title;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAssetsPath() {
        return assetsPath;
    }

    public void setAssetsPath(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
