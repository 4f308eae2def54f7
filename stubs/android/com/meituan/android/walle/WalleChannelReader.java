// Stand-in for Walle (Meituan): returns the "channel" of the JSON stored under id 0x71777777
// in the installed APK's APK Signing Block, or null.
package com.meituan.android.walle;

import android.content.Context;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.json.JSONObject;

public final class WalleChannelReader {
    public static String getChannel(Context context) {
        try (RandomAccessFile f = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            long len = f.length();
            int tail = (int) Math.min(len, 22 + 0xFFFF);
            ByteBuffer b = read(f, len - tail, tail);
            int eocd = tail - 22;  // EOCD: 22 bytes + comment, comment length at +20
            while (eocd >= 0 && (b.getInt(eocd) != 0x06054b50
                    || (b.getShort(eocd + 20) & 0xFFFF) != tail - 22 - eocd)) eocd--;
            if (eocd < 0) return null;
            long cd = b.getInt(eocd + 16) & 0xFFFFFFFFL;
            ByteBuffer foot = read(f, cd - 24, 24);  // uint64 size + 16-byte magic
            if (!"APK Sig Block 42".equals(new String(foot.array(), 8, 16, "US-ASCII"))) return null;
            long size = foot.getLong(0);  // block length minus its leading uint64
            if (size < 24 || size > cd - 8) return null;
            ByteBuffer p = read(f, cd - size, (int) size - 24);  // the id-value pairs
            while (p.remaining() >= 12) {
                long n = p.getLong();
                if (n < 4 || n > p.remaining()) return null;
                int id = p.getInt();
                byte[] v = new byte[(int) n - 4];
                p.get(v);
                if (id == 0x71777777)
                    return new JSONObject(new String(v, "UTF-8")).optString("channel", null);
            }
        } catch (Exception ignored) { }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile f, long pos, int n) throws Exception {
        byte[] a = new byte[n];
        f.seek(pos);
        f.readFully(a);
        return ByteBuffer.wrap(a).order(ByteOrder.LITTLE_ENDIAN);
    }
}
