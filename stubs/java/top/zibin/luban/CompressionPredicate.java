// A small stand-in for Luban (top.zibin.luban), written for this project; not the original library.
package top.zibin.luban;

/**
 * Decides whether a file is compressed; false hands the file back as it is.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
