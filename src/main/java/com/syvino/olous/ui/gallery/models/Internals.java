package com.syvino.olous.ui.gallery.models;

import android.net.Uri;

/**
 * One gallery entry: either a picture (uri or path) or a folder (path, folderName, the first
 * picture found in it and how many pictures it holds).
 */
public class Internals {
    private Uri uri;
    public String path;
    public String FolderName;
    private String firstPic = "";
    private int numberOfPics = 0;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String folderName) {
        this.FolderName = folderName;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public int getNumberOfPics() {
        return numberOfPics;
    }

    /**
     * Counts one more picture in this folder.
     */
    public void addpics() {
        numberOfPics++;
    }
}
