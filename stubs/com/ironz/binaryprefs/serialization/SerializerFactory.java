// Stand-in for BinaryPrefs (com.ironz:binaryprefs) SerializerFactory: the store's file format.
package com.ironz.binaryprefs.serialization;

import com.ironz.binaryprefs.serialization.serializer.persistable.PersistableRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Turns the values (int, long, float, boolean, String, String set) into bytes and back: the entry
 * count, then per entry the key, a type letter and the value.
 */
public final class SerializerFactory {
    private final PersistableRegistry registry;

    public SerializerFactory(PersistableRegistry registry) {
        this.registry = registry;
    }

    public byte[] serialize(Map<String, Object> values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            writeText(out, entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Integer) {
                out.writeByte('I');
                out.writeInt((Integer) value);
            } else if (value instanceof Long) {
                out.writeByte('L');
                out.writeLong((Long) value);
            } else if (value instanceof Float) {
                out.writeByte('F');
                out.writeFloat((Float) value);
            } else if (value instanceof Boolean) {
                out.writeByte('B');
                out.writeBoolean((Boolean) value);
            } else if (value instanceof String) {
                out.writeByte('S');
                writeText(out, (String) value);
            } else {
                // The registry is stored but never used, so in this stub a value of any type other
                // than the five checked above reaches this cast and fails there, while BinaryPrefs
                // looks up custom Persistable types registered in its PersistableRegistry to
                // serialize them.
                Set<?> set = (Set<?>) value;
                out.writeByte('T');
                out.writeInt(set.size());
                for (Object item : set) {
                    writeText(out, (String) item);
                }
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    public Map<String, Object> deserialize(byte[] bytes) throws IOException {
        Map<String, Object> values = new HashMap<>();
        if (bytes.length == 0) {
            return values;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            String key = readText(in);
            int type = in.readByte();
            switch (type) {
                case 'I':
                    values.put(key, in.readInt());
                    break;
                case 'L':
                    values.put(key, in.readLong());
                    break;
                case 'F':
                    values.put(key, in.readFloat());
                    break;
                case 'B':
                    values.put(key, in.readBoolean());
                    break;
                case 'S':
                    values.put(key, readText(in));
                    break;
                case 'T':
                    Set<String> set = new HashSet<>();
                    for (int n = in.readInt(); n > 0; n--) {
                        set.add(readText(in));
                    }
                    values.put(key, Collections.unmodifiableSet(set));
                    break;
                default:
                    throw new IOException("Unknown value type " + type + " for " + key);
            }
        }
        return values;
    }

    private static void writeText(DataOutputStream out, String text) throws IOException {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        out.writeInt(utf8.length);
        out.write(utf8);
    }

    private static String readText(DataInputStream in) throws IOException {
        byte[] utf8 = new byte[in.readInt()];
        in.readFully(utf8);
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
