package com.security.boost.clean.antivirus.free.privacy;

import static com.security.boost.clean.antivirus.free.privacy.PrivacyTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.photomodule.PrivacyAlbumActivity;
import com.briveto.photomodule.PrivacyDetailActivity;
import com.briveto.photomodule.PrivacyPhotoAddActivity;
import com.briveto.photomodule.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.photo.privacy.PrivatePaths;

/** Photo vault: gallery folders, hide, view, restore, delete. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {

    /** The device's MediaStore images table, enough for the queries the vault makes. */
    public static class Gallery extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table images(_id integer primary key, _data text, bucket_display_name text, date_added integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String order) {
            return db.query("images", p, s, a, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return db.delete("images", s, a);
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    File a, b, c;

    @Before
    public void setUp() throws IOException {
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        a = photo(new File(root, "DCIM/Camera/a.jpg"), 1);
        b = photo(new File(root, "DCIM/Camera/b.jpg"), 2);
        c = photo(new File(root, "Pictures/Shots/c.jpg"), 3);
    }

    static File photo(File f, int age) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("photo " + f.getName()).getBytes());
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, f.getParentFile().getName());
        v.put(MediaStore.Images.Media.DATE_ADDED, 1000 - age);
        app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return f;
    }

    static String[] vault() {
        String[] names = new File(PrivatePaths.privateDir).list();
        return names == null ? new String[0] : names;
    }

    static void click(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The album's add screen, with its first (Camera) folder opened. */
    static PrivacyPhotoAddActivity openCameraFolder(PrivacyAlbumActivity album) {
        album.findViewById(R.id.add).performClick();
        PrivacyPhotoAddActivity add = Robolectric.buildActivity(PrivacyPhotoAddActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        RecyclerView folders = add.findViewById(R.id.folder_recy);
        waitFor(() -> folders.getAdapter().getItemCount() == 2);
        click(folders, 0);
        return add;
    }

    /** The vault's album, as the Tool tab opens it. */
    static PrivacyAlbumActivity openAlbum() {
        return Robolectric.buildActivity(PrivacyAlbumActivity.class, tool(4)).setup().get();
    }

    PrivacyAlbumActivity hideCameraPhotos() {
        PrivacyAlbumActivity album = openAlbum();
        PrivacyPhotoAddActivity add = openCameraFolder(album);
        RecyclerView folders = add.findViewById(R.id.folder_recy);
        TextView name = folders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.folder_count);
        assertEquals("2", name.getText().toString());
        assertEquals("1", ((TextView) folders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.folder_count)).getText().toString());

        idle(100);
        RecyclerView photos = add.findViewById(R.id.photo_recy);
        click(photos, 0);
        click(photos, 1);
        add.findViewById(R.id.photo_select).performClick();
        waitFor(() -> vault().length == 2 && !a.exists() && !b.exists());
        return album;
    }

    @Test
    public void movingTwoPhotosTakesThemOutOfTheGalleryIntoTheVault() {
        PrivacyAlbumActivity album = hideCameraPhotos();
        Cursor left = app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        assertEquals(1, left.getCount());
        left.close();
        assertTrue(c.exists());
        RecyclerView grid = album.findViewById(R.id.folder_recy);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void photosScrolledOutOfSightAreMovedToo() throws IOException {
        for (int i = 0; i < 40; i++) {
            photo(new File(a.getParentFile(), "old" + i + ".jpg"), 10 + i);
        }
        PrivacyPhotoAddActivity add = openCameraFolder(openAlbum());
        idle(100);
        RecyclerView photos = add.findViewById(R.id.photo_recy);
        click(photos, 0);
        click(photos, 1);
        photos.scrollToPosition(41);
        idle(100);
        assertTrue(photos.findViewHolderForAdapterPosition(1) == null);
        int before = vault().length;
        add.findViewById(R.id.photo_select).performClick();
        waitFor(() -> vault().length == before + 2);
    }

    @Test
    public void restoreBringsOneBackAndDeleteAfterConfirmRemovesTheOther() {
        PrivacyAlbumActivity album = hideCameraPhotos();
        RecyclerView grid = album.findViewById(R.id.folder_recy);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        click(grid, 0);
        PrivacyDetailActivity detail = Robolectric.buildActivity(PrivacyDetailActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        assertEquals("1/2", ((TextView) detail.findViewById(R.id.number)).getText().toString());

        detail.findViewById(R.id.bottom_unhide).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> vault().length == 1);
        File restored = a.exists() ? a : b;
        File other = restored == a ? b : a;
        assertTrue(restored.exists());
        assertFalse(other.exists());

        detail.findViewById(R.id.bottom_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, vault().length);
        detail.findViewById(R.id.bottom_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> vault().length == 0);
        waitFor(detail::isFinishing);
        assertFalse(other.exists());
        assertArrayEquals(new String[0], vault());
    }
}
