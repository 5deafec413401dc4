/*
 * A content provider that serves no data and exists only so that SoulPermission.init runs when the
 * system creates it during application start-up.
 */
package com.qw.soul.permission;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qw.soul.permission.debug.PermissionDebug;

public class InitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        PermissionDebug.d(InitProvider.class.getSimpleName(), "auto init");
        // The cast assumes the provider's context is the Application object; any other context
        // would throw ClassCastException here.
        SoulPermission.init((Application)this.getContext());
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Nullable
    public Cursor query(@NonNull Uri url, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // All data operations are no-ops, returning null or 0.
        return null;
    }

    @Nullable
    public String getType(@NonNull Uri url) {
        return null;
    }

    @Nullable
    public Uri insert(@NonNull Uri url, @Nullable ContentValues values) {
        return null;
    }

    public int delete(@NonNull Uri url, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    public int update(@NonNull Uri url, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
