// Stand-in for B4A's SQL library: small working replacement written from this app's calls.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
    public void Initialize(String dir, String file, boolean createIfNeeded) {
        setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null,
                createIfNeeded ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
    }

    public void ExecNonQuery(String sql) {
        getObject().execSQL(sql);
    }

    public void ExecNonQuery2(String sql, List args) {
        getObject().execSQL(sql, args.getObject().toArray());
    }

    public Cursor ExecQuery(String sql) {
        return getObject().rawQuery(sql, null);
    }

    public Cursor ExecQuery2(String sql, String[] args) {
        return getObject().rawQuery(sql, args);
    }

    public String ExecQuerySingleResult(String sql) {
        Cursor c = getObject().rawQuery(sql, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetString2(int col) {
            return getObject().getString(col);
        }

        public String GetString(String col) {
            return GetString2(getObject().getColumnIndexOrThrow(col));
        }

        public int GetInt2(int col) {
            return getObject().getInt(col);
        }

        public int GetInt(String col) {
            return GetInt2(getObject().getColumnIndexOrThrow(col));
        }

        public long GetLong2(int col) {
            return getObject().getLong(col);
        }

        public void Close() {
            getObject().close();
        }
    }
}
