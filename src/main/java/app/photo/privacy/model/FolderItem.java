/*
 * Pairs a folder's display name with its photos.
 */
package app.photo.privacy.model;

import com.briveto.photomodule.data.CategoryFile;

import java.util.List;

/**
 * One gallery folder (MediaStore bucket) and its photos.
 */
public class FolderItem {
    private final String name;
    private final List<CategoryFile> files;

    public FolderItem(String name, List<CategoryFile> files) {
        this.name = name;
        // Keeps the caller's list itself, so changes made to it later show up here.
        this.files = files;
    }

    public String getName() {
        return name;
    }

    public List<CategoryFile> getFiles() {
        return files;
    }
}
