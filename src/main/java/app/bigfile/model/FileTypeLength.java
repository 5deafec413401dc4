/*
 * Pairs a MediaFileBean.FileType category with a long length value; both fields are public and
 * mutable.
 */
package app.bigfile.model;

public class FileTypeLength
{
    public MediaFileBean.FileType type;

    public long length;

    public FileTypeLength(MediaFileBean.FileType type, long length)
    {
        this.type = type;
        this.length = length;
    }
}
