/*
 * Opens files from the app's files folder as read-only descriptors, reports a MIME type based on
 * the path, and supports no other provider operations.
 */
package it.elvelin.smartfood;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Read-only provider behind myfileprovider._getfileuri: content://it.elvelin.smartfood.provider/name
 * opens the file name of the app's files folder.
 */
public class fileprovider extends ContentProvider {
@Override
public boolean onCreate() {
return true;
}
@Override
public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
// Only the last path segment is used as the file name, so any folders in the URI are ignored; a
// file that does not exist raises FileNotFoundException.
return ParcelFileDescriptor.open(new java.io.File(getContext().getFilesDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
}
@Override
public String getType(Uri uri) {
// Paths ending in .apk get the Android package archive type; every other path gets the generic
// binary type.
return uri.getPath().endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
}
/**
 * Query, insert, delete and update do nothing and return null or 0.
 */
@Override
public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
return null;
}
@Override
public Uri insert(Uri uri, ContentValues values) {
return null;
}
@Override
public int delete(Uri uri, String selection, String[] args) {
return 0;
}
@Override
public int update(Uri uri, ContentValues values, String selection, String[] args) {
return 0;
}
}
