// Stand-in for the remote database's client: one node of the JSON tree, mapped onto a class.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Iterator;

public class DataSnapshot {

    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    /**
     * Null for an absent node; otherwise an object made through its no-argument constructor, each key
     * set through its setter. A node that isn't an object, or a value that doesn't fit, throws.
     */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || node == JSONObject.NULL) {
            return null;
        }
        if (!(node instanceof JSONObject)) {
            throw new IllegalArgumentException("Can't map " + node + " onto " + valueType.getName());
        }
        JSONObject object = (JSONObject) node;
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T value = constructor.newInstance();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method method : valueType.getDeclaredMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        method.setAccessible(true);
                        method.invoke(value, object.opt(key));
                    }
                }
            }
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't map the node onto " + valueType.getName(), e);
        }
    }
}
