/*
 * Finds every .class file under the given directory, reads each one whole, and writes back a copy
 * in which only the UTF-8 entries of the constant pool have passed through the NAMES substitution.
 * All other pool entries and every byte after the pool are copied unchanged. Class names,
 * descriptors and signatures live in those UTF-8 entries, and later structures refer to the pool
 * only by index, so changing their text retargets references without moving any index.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Points the class files of a served library that was built against the old Android support library
 * (refresh-layout-kernel) at the AndroidX classes that replace them, as Gradle's jetifier does for an
 * Android build: rewrites the class names in each class file's constant pool.
 * Usage: java tools/Jetify.java DIR (every .class below DIR is rewritten in place).
 */
public class Jetify {

    /**
     * Keys ending in "/" are package prefixes and move every name under them; other keys are whole
     * class names. Map.ofEntries gives no iteration order, and no value here contains a key, so
     * the order of replacement does not change the result.
     */
    static final Map<String, String> NAMES = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path p : classes) {
            // Each file is overwritten in place. A file that fails to parse aborts the run with an
            // IOException, and files handled before it stay rewritten.
            Files.write(p, rewrite(Files.readAllBytes(p)));
        }
    }

    static String rename(String s) {
        for (Map.Entry<String, String> e : NAMES.entrySet()) {
            String from = e.getKey();
            // The lookahead stops a class key from matching a longer name. For example,
            // ".../NestedScrollingChild" does not match inside ".../NestedScrollingChildHelper",
            // which has its own entry. It does match before "$", ";" or "<", so nested classes and
            // descriptors such as "Landroid/support/v7/widget/RecyclerView;" are rewritten.
            String pattern = from.endsWith("/")
                    ? java.util.regex.Pattern.quote(from)
                    : java.util.regex.Pattern.quote(from) + "(?![A-Za-z0-9_])";
            // quoteReplacement makes replaceAll treat any "$" or "\" in a value literally.
            s = s.replaceAll(pattern, java.util.regex.Matcher.quoteReplacement(e.getValue()));
        }
        return s;
    }

    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        // The magic number and the minor and major versions are copied as-is.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // The pool count is one more than the number of slots, and indices start at 1, so the loop
        // starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the class file's modified UTF-8 with a two-byte length,
                // so a renamed string gets its new length. writeUTF throws if the result exceeds
                // 65535 bytes.
                case 1 -> out.writeUTF(rename(in.readUTF()));
                // Class, String, MethodType, Module and Package entries hold one two-byte index.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // A MethodHandle holds a one-byte reference kind, then an index.
                case 15 -> {
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                }
                // Integer, Float and the entries holding two indices (field, method and interface
                // refs, NameAndType, Dynamic, InvokeDynamic) are all four bytes.
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and Double take eight bytes and two pool slots, so the next index is
                // skipped.
                case 5, 6 -> {
                    out.writeLong(in.readLong());
                    i++;
                }
                // An unknown tag has no known length, so the rest of the file cannot be parsed.
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // Fields, methods and attributes follow the pool and refer to it only by index, so they
        // are copied verbatim.
        in.transferTo(out);
        out.flush();
        return buffer.toByteArray();
    }
}
