package com.garlavio.pdfreader.helper.pdf;

/**
 * A pdf file stored in favorites, with the id of its row.
 */
public class FileFavoriteInfo extends FileInfo {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
