// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.core.db;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.fenlario.header.exception.CloudRuntimeException;

/**
 * An in-memory table in place of the host database.
 */
public class Q<T> {
    private static final List<Object> rows = new ArrayList<>();

    private final Class<T> voClass;
    private final Map<String, Object> conditions = new LinkedHashMap<>();

    private Q(Class<T> voClass) {
        this.voClass = voClass;
    }

    public static void persist(Object vo) {
        rows.add(vo);
    }

    public static <T> Q<T> New(Class<T> voClass) {
        return new Q<>(voClass);
    }

    public Q<T> eq(String field, Object value) {
        conditions.put(field, value);
        return this;
    }

    public T find() {
        for (Object row : rows) {
            if (voClass.isInstance(row) && matches(row)) {
                return voClass.cast(row);
            }
        }
        return null;
    }

    private boolean matches(Object row) {
        try {
            for (Map.Entry<String, Object> c : conditions.entrySet()) {
                Field f = voClass.getDeclaredField(c.getKey());
                f.setAccessible(true);
                if (!Objects.equals(f.get(row), c.getValue())) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new CloudRuntimeException(e);
        }
    }
}
