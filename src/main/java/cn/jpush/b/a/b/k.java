/*
 * Abstract base for message classes filled from JSON. The static a(String, int) factory maps a
 * numeric type code to a subclass and lets one shared Gson build it. Each subclass implements
 * a(long, String) to build a j from its own fields and the type code it belongs to. a(String)
 * calls that method with opaque id 0 and wraps the result in a cn.jpush.b.a.a.b.
 */
package cn.jpush.b.a.b;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.GsonBuilder;
import com.google.gson.jpush.annotations.Expose;

public abstract class k {

    /**
     * Text printed in front of any type code that a(String, int) does not recognise.
     */
    private static final String z;
    /**
     * Built once in the static block and reused by every a(String, int) call.
     */
    private static Gson f_2;

    @Expose
    private long g = 0;
    @Expose
    private long h_2 = 0;

    static {
        // XOR-decodes the obfuscated string into z
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int pos = index;
                char[] buf = chars;
                while (true) {
                    char ch = buf[index];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 57;
                            break;
                        case 1:
                            key = 60;
                            break;
                        case 2:
                            key = 28;
                            break;
                        case 3:
                            key = 120;
                            break;
                        default:
                            key = 8;
                            break;
                    }
                    buf[index] = (char) (key ^ ch);
                    index = pos + 1;
                    if (length != 0) {
                        break;
                    }
                    buf = chars;
                    pos = index;
                    index = length;
                }
            } while (length > index);
        }
        z = new String(chars).intern();
        f_2 = new GsonBuilder().a().create();
    }

    /**
     * Example: type 3 selects p, and the JSON is read into a p. Codes with no case, such as 13 to
     * 17, 20 to 22 or 0, print z with the code and return null, so callers must check for null.
     */
    public static k a(String json, int type) {
        Class<?> target = null;
        switch (type) {
            case 1:
                target = l.class;
                break;
            case 2:
                target = m.class;
                break;
            case 3:
                target = p.class;
                break;
            case 4:
                target = i.class;
                break;
            case 5:
                target = b.class;
                break;
            case 6:
                target = f.class;
                break;
            case 7:
                target = r.class;
                break;
            case 8:
                target = d.class;
                break;
            case 9:
                target = h.class;
                break;
            case 10:
                target = c.class;
                break;
            case 11:
                target = g.class;
                break;
            case 12:
                target = q.class;
                break;
            case 18:
                target = a.class;
                break;
            case 19:
                target = e.class;
                break;
            case 23:
                target = o.class;
                break;
            default:
                System.out.println(z + type);
                return null;
        }

        // l, p, q and r all extend k, so the cast holds for those targets.
        return (k) f_2.fromJson(json, target);
    }

    /**
     * Each shown subclass passes its own factory code as the first j argument: l passes 1, p
     * passes 3, r passes 7 and q passes 12.
     */
    abstract j a(long opaque_id, String appKey);

    /**
     * The opaque id is fixed at 0. The same 0 is passed to the abstract a and as the first
     * argument of the wrapper.
     */
    public final cn.jpush.b.a.a.b a(String appKey) {
        return new cn.jpush.b.a.a.b(0, a(0, appKey));
    }
}
