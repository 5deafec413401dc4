// Stand-in for LitePal 1.x's DataSupport (see org.litepal.LitePal): the static CRUD calls the
// app-lock code makes, as SQL with the callers' conditions and their values as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DataSupport {
    /** The row id once saved (0 before). */
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** conditions: a where clause with ? marks, then its values. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return find(modelClass, null);
        }
        List<T> found = new ArrayList<>();
        for (long id : ids) {
            found.addAll(find(modelClass, new String[]{"id = ?", String.valueOf(id)}));
        }
        return found;
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePal.getDatabase().update(modelClass.getSimpleName(), values, clause(conditions), args(conditions));
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePal.getDatabase().delete(modelClass.getSimpleName(), clause(conditions), args(conditions));
    }

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.save(db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    void save(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.columns(getClass())) {
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = getClass().getSimpleName();
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return;
        }
        baseObjId = db.insertOrThrow(table, null, values);
    }

    static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        List<T> found = new ArrayList<>();
        List<Field> fields = LitePal.columns(modelClass);
        try (Cursor c = LitePal.getDatabase().query(modelClass.getSimpleName(), null, clause(conditions), args(conditions), null, null, "id")) {
            while (c.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, c.getString(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, c.getLong(i) != 0);
                    else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(model, c.getShort(i));
                    else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
                    else f.set(model, c.getDouble(i));
                }
                if (model instanceof DataSupport) {
                    ((DataSupport) model).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                }
                found.add(model);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
