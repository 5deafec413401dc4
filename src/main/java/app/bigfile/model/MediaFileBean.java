/*
 * Builds a serializable description of one file from its File object and a FileType. The
 * description holds the file's name, absolute path, length, formatted size, a timestamp subtitle
 * and a numeric category code that matches the type. For MUSIC files the constructor also reads
 * tags with MediaMetadataRetriever and replaces the title and subtitle with tag data, falling back
 * to placeholder text. All of this work happens once, in the constructor. The fields are public,
 * and only ischecked has a setter.
 */
package app.bigfile.model;

import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.module.bigfile.util.FileSizeFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaFileBean implements Serializable
{
    public enum FileType {
        MUSIC, DOC, PIC_VIDEO, USELESS_FILE
    }

    /**
     * A fixed serialVersionUID keeps stored instances readable across builds, as long as it stays
     * unchanged.
     */
    public static final long serialVersionUID = -5053412967314724078L;
    public String album;
    public String author;
    public String path;
    public FileType type;
    public String subtitle;
    public String title;
    /**
     * Selection flag, changed through setChecked; it starts as false.
     */
    public boolean ischecked;
    public long length;
    public String size;
    /**
     * Category code set in the constructor: PIC_VIDEO gives 0, MUSIC 1, DOC 2 and USELESS_FILE 3.
     * A null type leaves the default 0.
     */
    public int inttype;
    public boolean isvideo = false;

    public void setChecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public MediaFileBean(File file, FileType mname)
    {
        // Only the exact, case-sensitive .mp4 suffix marks a video, so "clip.MP4" leaves isvideo
        // false.
        if (file.getName().endsWith(".mp4"))
            isvideo = true;

        size = FileSizeFormatter.format(file.length());

        this.type = mname;
        // Reading the creation time needs java.nio.file, which is available from API 26 (O); older
        // devices show the last-modified time instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            subtitle = formatCreationTime(file.getAbsolutePath());
        } else {
            subtitle = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(file.lastModified());
        }

        if (mname == FileType.PIC_VIDEO)
            inttype = 0;
        else if (mname == FileType.DOC)
            inttype = 2;
        else if (mname == FileType.USELESS_FILE)
            inttype = 3;

        this.title = file.getName();
        this.path = file.getAbsolutePath();
        length = file.length();
        if (mname == FileType.MUSIC)
        {
            inttype = 1;

            // The retriever is released through releaseRetriever on both the normal path and the
            // early-return path.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();

            try
            {
                FileInputStream fis = new FileInputStream(file.getAbsolutePath());
                try {
                    // The descriptor is handed to the retriever while the stream is open, and the
                    // finally block closes the stream even if setDataSource throws.
                    mmr.setDataSource(fis.getFD());
                } finally {
                    fis.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                title = file.getName();
                subtitle = "未知";
                releaseRetriever(mmr);
                return;
            }

            // The title is null when the tag is missing; the check at the end of the constructor
            // then restores the file name.
            title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            //从媒体文件中取出专辑信息
            album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            if (getAlbum() == null) {
                album = "未知专辑";
            }
            author = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR);
            if (getAuthor() == null) {
                author = "未知歌手";
            }

            releaseRetriever(mmr);

            // For example, album "A" and author "B" give the subtitle "A-B".
            subtitle = album + "-" + author;
        }

        // Covers both a null title and an empty one, such as a music file whose title tag is
        // empty.
        if (title == null || title.length() < 1) {
            title = file.getName();
        }
    }

    public String getAuthor()
    {
        return author;
    }

    @Override
    public String toString()
    {
        return "FileBean{" +
                "path='" + path + '\'' +
                ", type=" + type +
                ", subtitle='" + subtitle + '\'' +
                ", title='" + title + '\'' +
                ", ischecked=" + ischecked +
                ", size='" + size + '\'' +
                ", album='" + album + '\'' +
                ", author='" + author + '\'' +
                '}';
    }

    public String getAlbum()
    {
        return album;
    }

    /**
     * Release errors are printed and swallowed, so construction still finishes.
     */
    private static void releaseRetriever(MediaMetadataRetriever mmr) {
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回文件的创建时间（格式 yyyy-MM-dd hh:mm:ss），读取失败时返回最后修改时间.
     *
     * @param string 文件路径
     * @return string
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final String formatCreationTime(String string) {
        File file = new File(string);
        try{
            Path path = Paths.get(string);
            // NOFOLLOW_LINKS reads a symbolic link's own attributes rather than those of its
            // target.
            BasicFileAttributeView basicview = Files.getFileAttributeView(path, BasicFileAttributeView.class, LinkOption.NOFOLLOW_LINKS );
            BasicFileAttributes attributes = basicview.readAttributes();
            Date date = new Date(attributes.creationTime().toMillis());
            return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(date);
        }catch(Exception e){
            e.printStackTrace();
            return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(file.lastModified());
        }
    }
}
